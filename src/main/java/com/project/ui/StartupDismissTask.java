/*
 * Cancels the home screen's wait dialog on the main looper after ads were found enabled.
 */
package com.project.ui;

final class StartupDismissTask implements Runnable {
	
	final StartupTask startup;
	
	StartupDismissTask(StartupTask startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		startup.activity.progressDialog.cancel();
	}
}
