/*
 * Refilters the search results on every text change with a case-insensitive title match against
 * allStreams, then refreshes the list.
 */
package com.project.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.android.adproject.model.AdItem;

final class SearchTextWatcher implements TextWatcher {
	
	final SearchActivity activity;
	
	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// With one character or none the results are cleared; from two on they are filtered, so
		// "ab" matches a title such as "Cabin".
		if (s.length() > 1) {
			String searchTerm = s.toString();
			activity.filteredStreams.clear();
			for (AdItem item : activity.allStreams) {
				if (item.getTitle().toLowerCase().contains(searchTerm.toLowerCase())) {
					activity.filteredStreams.add(item);
				}
			}
			activity.resultAdapter.notifyDataSetChanged();
		}
		else {
			activity.filteredStreams.clear();
			activity.resultAdapter.notifyDataSetChanged();
		}
	}
}
