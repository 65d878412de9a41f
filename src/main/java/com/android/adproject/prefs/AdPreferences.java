/*
 * Keeps one private SharedPreferences file behind a process-wide singleton bound to the
 * application context, so every screen reads and writes the same flag. setEnabled commits
 * synchronously, so a read right after it sees the new value.
 */
package com.android.adproject.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the last config that was loaded enabled the service, so later screens and
 * launches see it. False until a config has said true.
 */
public class AdPreferences {

	private static final String ENABLED = "enabled";
	private static AdPreferences instance;
	private final Context context;
	private final SharedPreferences prefs;

	private AdPreferences(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
	}

	public static synchronized AdPreferences getInstance(Context context) {
		Context application = context.getApplicationContext();
		// Contexts are compared by identity, so an instance built for an earlier application
		// object is replaced rather than reused.
		if (instance == null || instance.context != application) {
			instance = new AdPreferences(application);
		}
		return instance;
	}

	public boolean isEnabled() {
		return prefs.getBoolean(ENABLED, false);
	}

	public void setEnabled(boolean enabled) {
		prefs.edit().putBoolean(ENABLED, enabled).commit();
	}
}
