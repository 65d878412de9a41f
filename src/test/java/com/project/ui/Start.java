/*
 * Launches the app under Robolectric the way the launcher would. launch builds the activity named
 * by the package's launch intent and advances the looper by 1.5 s so the splash's delayed step
 * runs. open builds any activity named by an intent's component, and AppStartTest reuses both.
 */
package com.project.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start in its host here, Robolectric: opens the launcher activity as Android would,
 * lets the splash's 1.5 s pass and prints the screen that is then open.
 * Run: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/** Opens the activity that the launcher intent names and lets 1.5 s pass. */
	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity launcher = open(intent);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		return launcher;
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		// Class.forName resolves the component's class name, and asSubclass throws
		// ClassCastException when it isn't an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws ClassNotFoundException {
		Activity splash = launch();
		// peek leaves the intent queued, unlike get; when the splash started nothing, the splash
		// itself is the open screen.
		Intent next = shadowOf(splash).peekNextStartedActivity();
		Activity screen = next == null ? splash : open(next);
		System.out.println("Open screen: " + screen.getClass().getName());
	}
}
