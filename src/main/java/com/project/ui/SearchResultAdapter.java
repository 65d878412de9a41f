/*
 * Lists the search matches from filteredStreams, one row per match showing its title and category
 * name. Each row opens its stream when clicked.
 */
package com.project.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.adproject.model.AdItem;

import porn.tv.R;

final class SearchResultAdapter extends BaseAdapter {
	
	final SearchActivity activity;
	
	SearchResultAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count follows filteredStreams, which SearchTextWatcher refills before calling
		// notifyDataSetChanged.
		return activity.filteredStreams.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns null for every position; getView reads items from filteredStreams directly.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchRowHolder holder;
		// Inflates a row and caches its two text views in a SearchRowHolder tag, which recycled
		// rows reuse.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.search_row, null);
			holder = new SearchRowHolder();
			holder.categoryView = (TextView) convertView.findViewById(R.id.searchCategory);
			holder.titleView = (TextView) convertView.findViewById(R.id.searchTitle);
			convertView.setTag(holder);
		}
		else {
			holder = (SearchRowHolder) convertView.getTag();
		}
		AdItem item = activity.filteredStreams.get(position);
		holder.titleView.setText(item.getTitle());
		holder.categoryView.setText(item.getName());
		// A new listener is set on every bind, so a recycled row opens the stream at its current
		// position.
		convertView.setOnClickListener(new StreamItemClickListener(this, position));
		return convertView;
	}
}
