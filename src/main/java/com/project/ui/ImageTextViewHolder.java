/*
 * Plain holder grouping an icon ImageView with a title TextView; both fields are assigned after
 * construction.
 */
package com.project.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextViewHolder {
    ImageView icon;
    TextView title;
}
