/*
 * Cancels the home screen's wait dialog when startup found ads disabled.
 */
package com.project.ui;

final class StartupFailTask implements Runnable {
	
	final StartupTask startup;
	
	StartupFailTask(StartupTask startup) {
		this.startup = startup;
	}

	@Override
	public final void run() {
		startup.activity.progressDialog.cancel();
	}
}
