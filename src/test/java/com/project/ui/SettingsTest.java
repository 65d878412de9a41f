/*
 * Tests the three choice rows of the settings screen. For each row it opens the list dialog and
 * checks the default checked item. It then checks that cancel stores nothing, that picking the
 * other item stores it at once, and that reopening shows the stored choice.
 */
package com.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import porn.tv.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void eachRowChecksTheStoredChoiceAndStoresANewOneAtOnce() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		int[] rows = {R.id.settingsQualityButton, R.id.settingsBufferButton, R.id.settingsDeinterlaceButton};
		int[] keys = {R.string.pref_quality, R.string.pref_buffer, R.string.pref_deinterlace};
		// These are the checked positions when nothing is stored: item 1 for quality and
		// deinterlace, and item 0 for buffer.
		int[] defaults = {1, 0, 1};
		for (int i = 0; i < rows.length; i++) {
			String key = activity.getString(keys[i]);
			activity.findViewById(rows[i]).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(defaults[i], dialog.getListView().getCheckedItemPosition());
			// Cancel must close the dialog without writing the key.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertFalse(prefs.contains(key));

			activity.findViewById(rows[i]).performClick();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The other item is picked (0 when the default is 1, else 1), and the click alone
			// closes the dialog and stores the index, with no confirm step.
			shadowOf(dialog).clickOnItem(defaults[i] == 0 ? 1 : 0);
			assertFalse(dialog.isShowing());
			assertEquals(defaults[i] == 0 ? 1 : 0, prefs.getInt(key, -1));

			// Reopening the row must show the stored choice checked rather than the default.
			activity.findViewById(rows[i]).performClick();
			assertEquals(defaults[i] == 0 ? 1 : 0,
					ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
		}
	}
}
