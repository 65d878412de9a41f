/*
 * Stand-in for the Vitamio media player library, which can't be had here. It decodes nothing; the
 * native libraries it would check for are taken as present.
 */
package io.vov.vitamio;

import android.app.Activity;

public final class LibsChecker {

	/**
	 * Always true here; Vitamio returns false while its native libraries are not yet set up.
	 */
	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
