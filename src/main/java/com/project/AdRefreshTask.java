package com.project;

final class AdRefreshTask implements Runnable {
	
	final VideoViewActivity activity;
	
	AdRefreshTask(VideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.adManager.loadConfig();
		// After a close the wait gets 5 extra seconds. For example, getWaitSeconds 10 gives
		// waitSeconds 15.
		activity.waitSeconds = activity.adManager.getWaitSeconds() + 5;
		// No new cycle is started while one is marked pending.
		if (activity.refreshing.compareAndSet(false, true)) {
			RefreshDelayTask delay = new RefreshDelayTask(activity);
			new Thread(delay).start();
		}
	}
}
