package com.project;

final class AdReloadTask implements Runnable {
	
	final VideoViewActivity activity;
	
	AdReloadTask(VideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Clearing the flag first makes the check below pass even if a cycle is already pending,
		// unless another one starts while the config loads.
		activity.refreshing.set(false);
		activity.adManager.loadConfig();
		if (activity.refreshing.compareAndSet(false, true)) {
			RefreshDelayTask delay = new RefreshDelayTask(activity);
			new Thread(delay).start();
		}
	}
}
