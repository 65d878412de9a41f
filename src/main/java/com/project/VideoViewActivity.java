/*
 * Plays the video from the intent's url with Vitamio and runs ad cycles alongside it. onCreate
 * builds the player, the buffering dialog and the ad views, then starts worker threads for buffer
 * progress and the first config fetch. The player's listeners start a refresh cycle once playback
 * is ready. Each ad callback spawns its own thread: after a shown ad the config is reloaded a
 * minute later, a closed ad reloads it and lengthens the wait, and a failed ad reloads it and
 * restarts the cycle. waitSeconds and refreshing are shared with those threads, and refreshing
 * allows at most one pending cycle.
 */
package com.project;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicBoolean;

import com.android.adproject.webview.AdListener;
import com.android.adproject.webview.AdWebController;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import porn.tv.R;

public class VideoViewActivity extends Activity implements AdListener {
	
	VideoView videoView;
	private String videoUrl;
	ProgressDialog progressDialog;
	/**
	 * Seconds between a cycle's first five-second delay and the ad. Worker threads write it, hence
	 * volatile.
	 */
	volatile int waitSeconds;
	/**
	 * True while a RefreshDelayTask and RefreshTask pair is pending. It is set by compareAndSet
	 * before a cycle starts, and cleared by RefreshTask or AdReloadTask.
	 */
	final AtomicBoolean refreshing = new AtomicBoolean();
	/**
	 * Orientation last applied to the video layout, so a configuration change that keeps the
	 * orientation skips the relayout.
	 */
	private int orientation;
	/**
	 * Whether playback was running at the last pause, so onResume restarts only what was playing.
	 */
	private boolean wasPlaying;
	AdWebController adManager;
	private LinearLayout overlayLayout;
	private LinearLayout bottomLayout;
	private WebView overWebView;
	private WebView bottomWebView;
	
	/* (non-Javadoc)
	 * @see com.android.adproject.webview.AdListener#onAdShown()
	 */
	@Override
	public final void onAdShown() {
		// Reloads the config one minute later on a separate thread and leaves the refreshing flag
		// untouched.
		AdDelayTask task = new AdDelayTask(this);
		new Thread(task).start();
	}

	/* (non-Javadoc)
	 * @see com.android.adproject.webview.AdListener#onAdClosed()
	 */
	@Override
	public final void onAdClosed() {
		// AdRefreshTask reloads the config, adds five seconds to the wait and starts a cycle if
		// none is pending.
		AdRefreshTask refresher = new AdRefreshTask(this);
		new Thread(refresher).start();
	}

	/* (non-Javadoc)
	 * @see com.android.adproject.webview.AdListener#onAdFailed()
	 */
	@Override
	public final void onAdFailed() {
		// AdReloadTask clears refreshing first, so a fresh cycle can start even if one was marked
		// pending.
		AdReloadTask task = new AdReloadTask(this);
		new Thread(task).start();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation != orientation) {
			orientation = newConfig.orientation;
			// Portrait scales the video to fit; any other orientation stretches it to fill.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_SCALE, 0);
			}
			else {
				videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Without the Vitamio libraries onCreate stops here, leaving videoView and progressDialog
		// null.
		if (!LibsChecker.checkVitamioLibs(this)) {
			return;
		}
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ad);
		LayoutInflater layoutInflater
        = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addedView = layoutInflater.inflate(R.layout.videoview, null);
        FrameLayout contentFrame = (FrameLayout) findViewById(R.id.contentLayout);
        contentFrame.addView(addedView);
        
        videoView = (VideoView) findViewById(R.id.surface_view);
        // The url extra may be null; in that case a toast is shown below and no player is set up.
        videoUrl = getIntent().getStringExtra("Extra url");
        progressDialog = new ProgressDialog(VideoViewActivity.this);
		progressDialog.setMessage("Buffering...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);
		// The dialog is shown before BufferProgressUpdater starts, because that thread's loop ends
		// as soon as the dialog is not showing.
		progressDialog.show();
		CookieSyncManager.createInstance(VideoViewActivity.this);
		CookieSyncManager.getInstance().startSync();
		overlayLayout = (LinearLayout) findViewById(R.id.overLayout);
		bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
		overWebView = (WebView) findViewById(R.id.overWebview);
		bottomWebView = (WebView) findViewById(R.id.bottomWebview);
        // The controller gets its views and this activity as listener here, before AdFetchTask
        // uses it below.
        adManager = new AdWebController(VideoViewActivity.this);
        adManager.attachViews(overlayLayout, bottomLayout, bottomWebView, overWebView);
        adManager.setListener(this);
        if (getIntent().hasExtra("Extra title")) {
        	videoView.setmTitle(getIntent().getStringExtra("Extra title"));
        }
        orientation = getResources().getConfiguration().orientation;
        BufferProgressUpdater bp = new BufferProgressUpdater(this);
        new Thread(bp).start();
        
        String watermarkUrl = getIntent().getStringExtra("Extra watermark url");
        // A null or empty watermark extra leaves the watermark view's text unchanged.
        if (watermarkUrl != null && !"".equals(watermarkUrl)) {
        	TextView wmView = (TextView) findViewById(R.id.videoWatermark);
        	wmView.setText(watermarkUrl);
        }
        if (videoUrl == null) {
            Toast.makeText(this, "No Url available", Toast.LENGTH_LONG).show();
        }
        else {
    		// The config fetch runs in parallel with setVideoPath, so waitSeconds may still be 0
    		// when the player first reports ready.
    		AdFetchTask adFetchTask = new AdFetchTask(this);
    		new Thread(adFetchTask).start();
	        // If setting the path throws, no controller or listeners are attached, so the buffering
	        // dialog is cancelled here, which also ends BufferProgressUpdater's loop.
	        try {
	            videoView.setVideoPath(videoUrl);
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	            progressDialog.cancel();
	            return;
	        }
	        MediaController mc = new MediaController(this);
	        videoView.setMediaController(mc);
	        videoView.requestFocus();
	        
	        // Listeners are attached after the path is set; prepared or buffering end may start
	        // the first cycle, whichever sees a nonzero wait first.
	        videoView.setOnInfoListener(new BufferingInfoListener(this));
	        videoView.setOnCompletionListener(new CompletionListener(this));
	        videoView.setOnPreparedListener(new PreparedListener(this));
        }
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// videoView and progressDialog are null when the Vitamio check failed. Dismissing the
		// dialog also ends BufferProgressUpdater's loop.
		if (videoView != null) {
			videoView.stopPlayback();
			videoView.release(true);
			progressDialog.dismiss();
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// getMediaPlayer can be null before the player is prepared, and then wasPlaying keeps its
		// previous value.
		if (videoView != null && videoView.getMediaPlayer() != null) {
			wasPlaying = videoView.getMediaPlayer().isPlaying();
			if (wasPlaying) {
				videoView.pause();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Restarts playback only if it was running at the last pause.
		if (wasPlaying) {
			videoView.start();
		}
	}
}
