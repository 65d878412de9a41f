/*
 * Drives the player activity through Robolectric. The first test starts it without a URL. The
 * second plays a stream through pause, resume, rotation and destroy. The third serves the test
 * config so ads are shown. The ad test mixes real-time polling, for work done on background
 * threads, with waitUntil, which advances the paused main looper so the player's delayed ad steps
 * come due.
 */
package com.project;

import static com.project.TestSupport.serve;
import static com.project.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.adproject.webview.AdWebController;
import com.sun.net.httpserver.HttpServer;

import io.vov.vitamio.widget.VideoView;

import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import porn.tv.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	/**
	 * This value is only handed to the player as an extra; it shares its host and port with the
	 * served config's ad page.
	 */
	private static final String URL = "http://127.0.0.1:8642/b1";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static ActivityController<VideoViewActivity> player(Intent intent) {
		return Robolectric.buildActivity(VideoViewActivity.class, intent);
	}

	@Test
	public void withoutAUrlAToastShows() {
		// With no extras the player shows a toast and leaves its progress dialog up, so the test
		// cancels the dialog itself.
		VideoViewActivity activity = player(new Intent()).setup().get();
		assertEquals("No Url available", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.progressDialog.isShowing());
		activity.progressDialog.cancel();
	}

	@Test
	public void playsTheStreamWithItsTitleAndWatermark() {
		Intent intent = new Intent().putExtra("Extra url", URL).putExtra("Extra title", "Beta One")
				.putExtra("Extra watermark url", "B1");
		ActivityController<VideoViewActivity> controller = player(intent).setup();
		VideoViewActivity activity = controller.get();
		VideoView video = activity.videoView;
		assertEquals("Beta One", video.getmTitle());
		assertEquals("B1", ((TextView) activity.findViewById(R.id.videoWatermark)).getText().toString());
		// Running the main looper lets preparation finish, and that dismisses the dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.progressDialog.isShowing());

		video.start();
		// Lifecycle pause must stop playback and resume must restart it, checked on the media
		// player itself.
		controller.pause();
		assertFalse(video.getMediaPlayer().isPlaying());
		controller.resume();
		assertTrue(video.getMediaPlayer().isPlaying());

		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// Landscape switches the video to the stretch layout, and portrait switches it back to
		// scale.
		controller.configurationChange(landscape);
		assertEquals(VideoView.VIDEO_LAYOUT_STRETCH, video.getVideoLayout());
		Configuration portrait = new Configuration(landscape);
		portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
		controller.configurationChange(portrait);
		assertEquals(VideoView.VIDEO_LAYOUT_SCALE, video.getVideoLayout());

		// Running the rest of the lifecycle releases the media player, leaving getMediaPlayer
		// null.
		controller.pause().stop().destroy();
		assertNull(video.getMediaPlayer());
	}

	@Test
	public void adsShowAfterPreparedAndAgainAfterACloseOrAFailure() throws Exception {
		HttpServer server = serve(folder.getRoot().toPath());
		try {
			// The home screen's startup has loaded the config, and with it the flag.
			new AdWebController(RuntimeEnvironment.getApplication()).loadConfig();
			ActivityController<VideoViewActivity> controller = player(new Intent().putExtra("Extra url", URL));
			VideoViewActivity activity = controller.create().get();
			// The player is prepared once the main looper runs; the ad config is fetched first.
			long end = System.currentTimeMillis() + 10000;
			// This polls in real time rather than idling the looper, because waitSeconds is set by
			// a background thread; after 10 s the loop stops and the assertion below fails.
			while (activity.waitSeconds == 0 && System.currentTimeMillis() < end) {
				Thread.sleep(10);
			}
			// The value 1 is the served config's infoId.
			assertEquals(1, activity.waitSeconds);
			controller.start().resume().visible();
			View overlay = activity.findViewById(R.id.overLayout);
			View bottom = activity.findViewById(R.id.bottomLayout);
			WebView overWebView = activity.findViewById(R.id.overWebview);
			// Advancing the looper lets the scheduled ad come due; both web views must then have
			// loaded the config's adUrl.
			waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
			assertEquals(View.VISIBLE, bottom.getVisibility());
			assertEquals("http://127.0.0.1:8642/ad.html", shadowOf(overWebView).getLastLoadedUrl());
			assertEquals("http://127.0.0.1:8642/ad.html",
					shadowOf((WebView) activity.findViewById(R.id.bottomWebview)).getLastLoadedUrl());

			// A tap on the overlay hides both layouts at once, and a later ad must still appear.
			overlay.performClick();
			assertEquals(View.GONE, overlay.getVisibility());
			assertEquals(View.GONE, bottom.getVisibility());
			waitUntil(() -> overlay.getVisibility() == View.VISIBLE);

			// A simulated load error goes through onPageFailed and hides the ad, and another ad
			// must still follow.
			shadowOf(overWebView).getWebViewClient().onReceivedError(overWebView, -2, "failed", "ad");
			assertEquals(View.GONE, overlay.getVisibility());
			waitUntil(() -> overlay.getVisibility() == View.VISIBLE);
		}
		finally {
			server.stop(0);
		}
	}
}
