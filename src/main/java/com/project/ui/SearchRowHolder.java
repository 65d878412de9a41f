/*
 * Caches a search row's two text views so recycled rows skip findViewById.
 */
package com.project.ui;

import android.widget.TextView;

final class SearchRowHolder {
	TextView categoryView;
	TextView titleView;
}
