/*
 * Waits one minute on its own thread, then has the video activity's ad controller load its config
 * again.
 */
package com.project;

final class AdDelayTask implements Runnable {
	
	final VideoViewActivity activity;
	
	AdDelayTask(VideoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(60000);
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.adManager.loadConfig();
	}
}
