/*
 * Posted to the main looper by SearchLoadTask to cancel the search screen's wait dialog.
 */
package com.project.ui;

final class SearchDismissTask implements Runnable {
	final SearchLoadTask loadTask;
	
	SearchDismissTask(SearchLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		loadTask.activity.progressDialog.cancel();
	}
}
