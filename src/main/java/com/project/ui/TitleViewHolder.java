/*
 * Plain holder for a single TextView label, assigned after construction.
 */
package com.project.ui;

import android.widget.TextView;

final class TitleViewHolder {
    TextView label;
}
