/*
 * When the player is prepared, starts a single refresh cycle if a wait is set, then closes the
 * buffering dialog at 100 percent.
 */
package com.project;

import io.vov.vitamio.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
	
	final VideoViewActivity activity;
	
	/**
	 * Constructor
	 * @param activity The activity which owns this
	 */
	PreparedListener(VideoViewActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnPreparedListener#onPrepared(io.vov.vitamio.MediaPlayer)
	 */
	@Override
	public final void onPrepared(MediaPlayer mp) {
		// waitSeconds is 0 until AdFetchTask or AdRefreshTask sets it, and a wait of 0 starts no
		// cycle here.
		if (activity.waitSeconds != 0) {
			if (activity.refreshing.compareAndSet(false, true)) {
				RefreshDelayTask delay = new RefreshDelayTask(activity);
				new Thread(delay).start();
			}
		}
		activity.progressDialog.setProgress(100);
		activity.progressDialog.cancel();
	}
}
