/*
 * Opens the video player for one stream in the grouped list, passing its link, title and watermark
 * under the extra keys VideoViewActivity reads.
 */
package com.project.ui;

import android.content.Intent;
import android.view.View;

import com.android.adproject.model.AdItem;
import com.project.VideoViewActivity;

import java.util.ArrayList;

final class ChildRowClickListener implements View.OnClickListener {
	
	/**
	 * Positions are captured when the row is bound and resolved against the activity's lists only
	 * at click time.
	 */
	private final int groupPosition;
	private final int childPosition;
	final StreamExpandableAdapter adapter;
	
	ChildRowClickListener(StreamExpandableAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public final void onClick(View v) {
		// The group is found by its name in groupNames, then the child by its index within that
		// group.
		ArrayList<AdItem> group = adapter.activity.groupedStreams.get(adapter.activity.groupNames.get(groupPosition));
		AdItem stream = group.get(childPosition);
		Intent mainIntent = new Intent(adapter.activity, VideoViewActivity.class);
		mainIntent.putExtra("Extra url", stream.getLink());
		mainIntent.putExtra("Extra title", stream.getTitle());
		mainIntent.putExtra("Extra watermark url", stream.getWatermark());
		adapter.activity.startActivity(mainIntent);
	}
}
