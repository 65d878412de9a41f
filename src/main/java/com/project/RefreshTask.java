package com.project;

final class RefreshTask implements Runnable {

	final RefreshDelayTask delayTask;
	
	/**
	 * Constructor
	 * @param delayTask The parent delay task which owns this one
	 */
	RefreshTask(RefreshDelayTask delayTask) {
		this.delayTask = delayTask;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Runs on the main looper, where it was posted by RefreshDelayTask, so showAd can touch
		// the ad views. A player that is closing shows no ad, which also ends its cycles.
		if (delayTask.activity.isFinishing()) {
			return;
		}
		// The cycle is no longer pending, so a closed ad can start the next one.
		delayTask.activity.refreshing.set(false);
		delayTask.activity.adManager.showAd();
	}
}
