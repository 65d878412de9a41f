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
		// the ad views.
		delayTask.activity.adManager.showAd();
	}
}
