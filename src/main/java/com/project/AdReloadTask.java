package com.project;

final class AdReloadTask implements Runnable {
	
	final VideoViewActivity activity;
	
	AdReloadTask(VideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Clearing the flag first makes the check below always pass, even if a cycle is already
		// pending.
		activity.refreshing = false;
		activity.adManager.loadConfig();
		if (!activity.refreshing) {
			activity.refreshing = true;
			RefreshDelayTask delay = new RefreshDelayTask(activity);
			new Thread(delay).start();
		}
	}
}
