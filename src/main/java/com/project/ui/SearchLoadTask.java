package com.project.ui;

import android.os.Handler;

import com.android.adproject.prefs.AdPreferences;
import com.android.adproject.webview.AdWebController;

final class SearchLoadTask implements Runnable {
	
	final SearchActivity activity;
	
	SearchLoadTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Runs off the main thread. With ads disabled allStreams stays empty, and the wait dialog
		// closes either way.
		activity.adManager = new AdWebController(activity);
		AdPreferences preferences = AdPreferences.getInstance(activity);
		if (preferences.isEnabled()) {
			// Replaces the list instance. SearchTextWatcher reads allStreams on every change, so
			// it picks up the new list.
			activity.allStreams = activity.adManager.getAdInfos();
		}
		Handler handler = new Handler(activity.getMainLooper());
		SearchDismissTask task = new SearchDismissTask(this);
		handler.post(task);
	}
}
