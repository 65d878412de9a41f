/*
 * TimerTask that runs loadConfig on the timer's own thread, so each reload's network request stays
 * off the main thread.
 */
package com.android.adproject.webview;

import java.util.TimerTask;

/**
 * Reloads the config each time the timer started by AdWebController.scheduleRefresh fires.
 */
final class ConfigRefreshTask extends TimerTask {

	final AdWebController controller;

	ConfigRefreshTask(AdWebController controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		controller.loadConfig();
	}
}
