/*
 * Checks two controller behaviours. A config that can't be read leaves earlier values in place.
 * showAd reports a failure when no ad page is known. The first test serves the test config, loads
 * it, then corrupts it and loads again. The second test attaches plain views and a recording
 * listener without loading any config.
 */
package com.android.adproject.webview;

import static com.project.TestSupport.serve;
import static com.project.TestSupport.writeConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.android.adproject.prefs.AdPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWebControllerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aConfigThatCantBeReadKeepsWhatWasLoaded() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AdWebController controller = new AdWebController(context);
		// No server runs yet, so the lazy load fails and the getters show the defaults: a null
		// catalogue, sizes {0} and the flag false.
		assertNull(controller.getAdInfos());
		assertEquals(0, controller.getAdSizes()[0]);
		assertFalse(AdPreferences.getInstance(context).isEnabled());

		HttpServer server = serve(folder.getRoot().toPath());
		try {
			controller.loadConfig();
			assertEquals(4, controller.getAdInfos().size());
			assertEquals("Gamma Show", controller.getAdInfos().get(1).getTitle());
			assertTrue(AdPreferences.getInstance(context).isEnabled());
			// Without its comma the config is no JSON document.
			writeConfig(folder.getRoot().toPath(), "\"enabled\": true,", "\"enabled\": false");
			controller.loadConfig();
			assertEquals(4, controller.getAdInfos().size());
			assertEquals(1, controller.getWaitSeconds());
			assertTrue(AdPreferences.getInstance(context).isEnabled());
		}
		finally {
			server.stop(0);
		}
	}

	@Test
	public void anAdWithoutAPageFails() {
		Context context = RuntimeEnvironment.getApplication();
		AdWebController controller = new AdWebController(context);
		LinearLayout overlay = new LinearLayout(context);
		// The overlay starts hidden, so the final assertion proves that showAd didn't reveal it.
		overlay.setVisibility(View.GONE);
		boolean[] failed = {false};
		controller.attachViews(overlay, new LinearLayout(context), new WebView(context), new WebView(context));
		controller.setListener(new AdListener() {
			public void onAdShown() {
			}

			public void onAdClosed() {
			}

			public void onAdFailed() {
				failed[0] = true;
			}
		});
		// No config was loaded, so adUrl is null and showAd reports a failure without touching the
		// web views.
		controller.showAd();
		assertTrue(failed[0]);
		assertEquals(View.GONE, overlay.getVisibility());
	}
}
