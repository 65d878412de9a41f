/*
 * Tests the first-run flow from launch through the agreement. answerAgreement launches the app,
 * checks that the splash started the agreement for a result, and clicks the given button. It then
 * delivers the agreement's result code back to the splash. The tests then check where the splash
 * went and what was stored.
 */
package com.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.android.adproject.EulaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import porn.tv.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	/** Launches the app, answers the agreement with the given button and hands its result back. */
	private static Activity answerAgreement(int buttonId) throws Exception {
		Activity splash = Start.launch();
		ShadowActivity.IntentForResult eula = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(EulaActivity.class.getName(), eula.intent.getComponent().getClassName());
		// The splash starts the agreement for a result with request code 1.
		assertEquals(1, eula.requestCode);
		Activity agreement = Start.open(eula.intent);
		agreement.findViewById(buttonId).performClick();
		assertTrue(agreement.isFinishing());
		// The result is passed back by hand, because the two activities are built separately here;
		// the splash must finish after either answer.
		shadowOf(splash).receiveResult(eula.intent, shadowOf(agreement).getResultCode(), null);
		assertTrue(splash.isFinishing());
		return splash;
	}

	@Test
	public void agreeOpensHomeAndTheNextLaunchGoesStraightThere() throws Exception {
		Activity splash = answerAgreement(R.id.eulaAgreeButton);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivityForResult().intent.getComponent().getClassName());

		Activity next = Start.launch();
		ShadowActivity.IntentForResult home = shadowOf(next).getNextStartedActivityForResult();
		assertEquals(MainActivity.class.getName(), home.intent.getComponent().getClassName());
		// On the second launch the stored flag skips the agreement, and -1 is the request code
		// that a plain startActivity records.
		assertEquals(-1, home.requestCode);
		assertTrue(next.isFinishing());
	}

	@Test
	public void declineClosesTheAppAndStoresNothing() throws Exception {
		Activity splash = answerAgreement(R.id.eulaDeclineButton);
		// After decline the splash starts nothing, and the preference key is absent rather than
		// false.
		assertNull(shadowOf(splash).getNextStartedActivityForResult());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(splash)
				.contains(splash.getString(R.string.pref_agree)));
	}
}
