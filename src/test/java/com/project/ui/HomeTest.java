/*
 * Tests the home screen. Startup loads the config in the background, closes the wait dialog and
 * may schedule refresh. The buttons open the other screens, and back asks for a rating. The
 * refresh test edits the served config after startup and waits for the timer to pick up the
 * change. The rating test walks through not rated, declined and rated states across fresh
 * instances that share one preference file.
 */
package com.project.ui;

import static com.project.TestSupport.serve;
import static com.project.TestSupport.waitUntil;
import static com.project.TestSupport.writeConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.adproject.prefs.AdPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import porn.tv.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startupLoadsTheConfigClosesTheWaitDialogAndSchedulesRefresh() throws Exception {
		// Replacing "[0]" with "[1]" makes adSizes start with 1.
		server = serve(folder.getRoot().toPath(), "[0]", "[1]");
		MainActivity activity = home();
		AdPreferences preferences = AdPreferences.getInstance(activity);
		// The dialog is still up right after setup because the load runs on another thread.
		assertTrue(activity.progressDialog.isShowing());
		waitUntil(() -> !activity.progressDialog.isShowing());
		assertTrue(preferences.isEnabled());
		// adSizes[0] == 1: the config is reloaded every infoId (1) seconds.
		writeConfig(folder.getRoot().toPath(), "true", "false");
		waitUntil(() -> !preferences.isEnabled());
	}

	@Test
	public void startupWithoutAServerStillClosesTheWaitDialog() throws Exception {
		// No server is started, so the load fails, yet the dialog must close and the flag stays
		// false.
		MainActivity activity = home();
		waitUntil(() -> !activity.progressDialog.isShowing());
		assertFalse(AdPreferences.getInstance(activity).isEnabled());
	}

	@Test
	public void buttonsOpenSearchBrowseAndSettings() {
		MainActivity activity = home();
		int[] buttons = {R.id.mainSearchButton, R.id.mainViewAllButton, R.id.mainSettingsButton};
		Class<?>[] screens = {SearchActivity.class, StreamListActivity.class, SettingsActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backAsksForARatingOnlyUntilRated() {
		MainActivity activity = home();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// Without pref_not_good, back finishes at once and opens nothing.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// With pref_not_good set, back asks for a rating instead of finishing.
		prefs.edit().putBoolean(activity.getString(R.string.pref_not_good), true).commit();
		activity = home();
		activity.onBackPressed();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button dismisses the prompt, keeps the screen open and writes no
		// start_count.
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertFalse(prefs.contains("start_count"));
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// The positive button stores start_count 1, finishes the screen and opens a market view
		// intent for the app's package.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, prefs.getInt("start_count", -1));
		assertTrue(activity.isFinishing());
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=porn.tv", market.getDataString());

		// Once rated, back on a new home screen finishes without a prompt.
		activity = home();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
