/*
 * Stand-in for the Vitamio media player library, which can't be had here. A plain view that
 * decodes and draws nothing: once a path is set it reports, on the main looper, the end of
 * buffering and then prepared, as the player does once a stream is buffered.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends View implements Runnable {

	public static final int VIDEO_LAYOUT_SCALE = 1;
	public static final int VIDEO_LAYOUT_STRETCH = 2;

	private MediaPlayer mediaPlayer;
	private boolean prepared;
	private int videoLayout = VIDEO_LAYOUT_SCALE;
	private String title;
	private MediaPlayer.OnInfoListener onInfoListener;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaPlayer.OnCompletionListener onCompletionListener;

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoPath(String path) {
		mediaPlayer = new MediaPlayer();
		prepared = false;
		new Handler(Looper.getMainLooper()).post(this);
	}

	/**
	 * Runs on the main looper after setVideoPath: the stream counts as buffered.
	 */
	@Override
	public void run() {
		MediaPlayer player = mediaPlayer;
		if (player == null) {
			return;
		}
		prepared = true;
		if (onInfoListener != null) {
			onInfoListener.onInfo(player, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		}
		if (onPreparedListener != null) {
			onPreparedListener.onPrepared(player);
		}
	}

	/**
	 * Empty here, so no controls are ever shown; Vitamio attaches the controller to the view.
	 */
	public void setMediaController(MediaController controller) {
	}

	/**
	 * Only stores the mode; aspectRatio is ignored and nothing is resized, unlike Vitamio.
	 */
	public void setVideoLayout(int layout, float aspectRatio) {
		videoLayout = layout;
	}

	public int getVideoLayout() {
		return videoLayout;
	}

	public void setmTitle(String title) {
		this.title = title;
	}

	public String getmTitle() {
		return title;
	}

	public int getBufferPercentage() {
		// Fixed 0 or 100 from the prepared flag, not a real buffer level.
		return prepared ? 100 : 0;
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public void start() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	public void stopPlayback() {
		release(true);
	}

	public void release(boolean clearTargetState) {
		mediaPlayer = null;
		prepared = false;
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
		onInfoListener = listener;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}
}
