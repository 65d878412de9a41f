/*
 * Stand-in for the Vitamio media player library, which can't be had here. It decodes nothing: it
 * only keeps whether playback is running.
 */
package io.vov.vitamio;

public class MediaPlayer {

	public static final int MEDIA_INFO_BUFFERING_END = 702;

	private boolean playing;

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public void start() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}
}
