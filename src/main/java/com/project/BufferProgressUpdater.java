package com.project;

/**
 * Copies the buffer percentage into the dialog in a loop with no pause, until the dialog stops
 * showing.
 */
final class BufferProgressUpdater implements Runnable {
	final VideoViewActivity activity;
	
	/**
	 * Constructor
	 * @param activity The activity which owns this
	 */
	BufferProgressUpdater(VideoViewActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		while (activity.progressDialog.isShowing()) {
			activity.progressDialog.setProgress(activity.videoView.getBufferPercentage());
		}
	}
}
