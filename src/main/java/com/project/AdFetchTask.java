/*
 * Loads the ad config off the main thread and copies the controller's wait seconds onto the video
 * activity. It does nothing when the ad preferences are disabled.
 */
package com.project;

import com.android.adproject.prefs.AdPreferences;

final class AdFetchTask implements Runnable {
	
	final VideoViewActivity activity;
	
	AdFetchTask(VideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AdPreferences preferences = AdPreferences.getInstance(activity);
		if (!preferences.isEnabled()) {
			return;
		}
		activity.adManager.loadConfig();
		activity.waitSeconds = activity.adManager.getWaitSeconds();
	}
}
