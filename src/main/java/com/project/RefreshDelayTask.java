/*
 * Sleeps five seconds on a worker thread, then posts a RefreshTask to the main looper with a
 * further delay of waitSeconds.
 */
package com.project;

import android.os.Handler;

final class RefreshDelayTask implements Runnable {
	
	final VideoViewActivity activity;
	
	/**
	 * Constructor
	 * 
	 * @param activity The activity which owns this
	 */
	RefreshDelayTask(VideoViewActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			Thread.sleep(5000);
		}
		catch (InterruptedException e) {
			e.printStackTrace();
		}
		Handler handler = new Handler(activity.getMainLooper());
		// waitSeconds is read only after the sleep, so a value of 15 posts after 15000 ms, about
		// 20 seconds after the thread started.
		handler.postDelayed(new RefreshTask(this), (activity.waitSeconds * 1000));
	}
}
