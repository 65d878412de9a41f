/*
 * Handles the player's buffering-end info: if a wait is set, it starts one refresh cycle, then
 * fills and cancels the buffering dialog.
 */
package com.project;

import io.vov.vitamio.MediaPlayer;

final class BufferingInfoListener implements MediaPlayer.OnInfoListener {
	final VideoViewActivity activity;
	
	/**
	 * Constructor
	 * @param activity The activity which owns this
	 */
	BufferingInfoListener(VideoViewActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnInfoListener#onInfo(io.vov.vitamio.MediaPlayer, int, int)
	 */
	@Override
	public final boolean onInfo(MediaPlayer mp, int what, int extra) {
	    if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END){
	        if (activity.waitSeconds != 0) {
	        	// compareAndSet lets only one RefreshDelayTask be pending at a time; RefreshTask
	        	// clears the flag when it shows the ad.
	        	if (activity.refreshing.compareAndSet(false, true)) {
					RefreshDelayTask delay = new RefreshDelayTask(activity);
					new Thread(delay).start();
	        	}
	        }
			activity.progressDialog.setProgress(100);
			activity.progressDialog.cancel();
	    }
        // Returns true for every info code, including the ones it ignores.
        return true;
	}
}
