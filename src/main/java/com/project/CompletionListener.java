package com.project;

import io.vov.vitamio.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoViewActivity activity;
	
	/**
	 * Constructor
	 * @param activity The activity which owns this
	 */
	CompletionListener(VideoViewActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnCompletionListener#onCompletion(io.vov.vitamio.MediaPlayer)
	 */
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Playback finished, so the buffering dialog closes at 100. This also stops
		// BufferProgressUpdater's loop.
		activity.progressDialog.setProgress(100);
		activity.progressDialog.cancel();
	}
}
