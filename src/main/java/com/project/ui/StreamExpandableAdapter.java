/*
 * Backs the expandable stream list with StreamListActivity's groupNames and groupedStreams: groups
 * are category names in sorted order, and children are that category's streams. Child rows show a
 * title and open the player through ChildRowClickListener; group rows show the name with an up or
 * down arrow. The adapter caches nothing, so every call reads the activity's current lists.
 */
package com.project.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.adproject.model.AdItem;

import java.util.ArrayList;

import porn.tv.R;

final class StreamExpandableAdapter extends BaseExpandableListAdapter {
	
	final StreamListActivity activity;
	
	StreamExpandableAdapter(StreamListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Children are found through the group's name, so groupNames and groupedStreams have to
		// stay in step.
		ArrayList<AdItem> group = activity.groupedStreams.get(activity.groupNames.get(groupPosition));
		return group.get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// The id is the sum of the two positions, so ids repeat: group 0 child 1 and group 1 child
		// 0 both give 1. hasStableIds therefore reports false.
		return groupPosition + childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		TitleViewHolder holder;
		// Inflates child_row on first use and caches its label in a TitleViewHolder tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.child_row, null);
            holder = new TitleViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.searchTitle);
            convertView.setTag(holder);
		}
		else {
			holder = (TitleViewHolder) convertView.getTag();
		}
		ArrayList<AdItem> group = activity.groupedStreams.get(activity.groupNames.get(groupPosition));
		AdItem stream = group.get(childPosition);
		holder.label.setText(stream.getTitle());
		// Clicks go to the row's own listener rather than through the list, since
		// isChildSelectable returns false.
		convertView.setOnClickListener(new ChildRowClickListener(this, groupPosition, childPosition));
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		ArrayList<AdItem> group = activity.groupedStreams.get(activity.groupNames.get(groupPosition));
		return group.size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return activity.groupNames.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return activity.groupNames.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		ImageTextViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.group_row, null);
			holder = new ImageTextViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.groupImage);
			holder.title = (TextView) convertView.findViewById(R.id.groupText);
			convertView.setTag(holder);
		}
		else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		// Shows the up arrow when the group is expanded and the down arrow when collapsed;
		// StreamListActivity turns off the list's own indicators.
		holder.icon.setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
		holder.title.setText(activity.groupNames.get(groupPosition));
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
