/*
 * Runs startup work off the main thread. It initializes Vitamio, creates the home screen's ad
 * controller, and posts one of two tasks that close the wait dialog.
 */
package com.project.ui;

import android.os.Handler;

import com.android.adproject.prefs.AdPreferences;
import com.android.adproject.webview.AdWebController;

import io.vov.vitamio.Vitamio;

final class StartupTask implements Runnable {
	
	final MainActivity activity;
	
	StartupTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Vitamio.initialize(activity);
		activity.adManager = new AdWebController(activity);
		// The sizes are fetched before the enabled check, but a first entry of 1 schedules
		// periodic refreshes only when ads are enabled.
		int[] sizes = activity.adManager.getAdSizes();
		AdPreferences preferences = AdPreferences.getInstance(activity);
		if (preferences.isEnabled()) {
			if (sizes[0] == 1) {
				activity.adManager.scheduleRefresh();
			}
			Handler handler = new Handler(activity.getMainLooper());
			StartupDismissTask dismiss = new StartupDismissTask(this);
			handler.post(dismiss);
		}
		else {
			Handler handler = new Handler(activity.getMainLooper());
			StartupFailTask dismiss = new StartupFailTask(this);
			handler.post(dismiss);
		}
	}
}
