/*
 * Tests the browse and search screens against a served config, with a fresh server started and
 * stopped around each test. Each screen loads its data in the background and closes a progress
 * dialog when done, so tests use waitUntil on that dialog before reading adapters. The search
 * tests load the config first so the stored service flag is set, and the last test turns the flag
 * off to show that search then lists nothing.
 */
package com.project.ui;

import static com.project.TestSupport.serve;
import static com.project.TestSupport.waitUntil;
import static com.project.TestSupport.writeConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.adproject.webview.AdWebController;
import com.project.VideoViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import porn.tv.R;

@RunWith(RobolectricTestRunner.class)
public class BrowseSearchTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = serve(folder.getRoot().toPath());
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * A click on a row must start the player with the URL, title and watermark extras of that
	 * catalogue entry.
	 */
	private static void assertOpensPlayer(Activity activity, View row, String url, String title,
			String watermark) {
		row.performClick();
		Intent player = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(url, player.getStringExtra("Extra url"));
		assertEquals(title, player.getStringExtra("Extra title"));
		assertEquals(watermark, player.getStringExtra("Extra watermark url"));
	}

	@Test
	public void browseGroupsStreamsByNameSortedIgnoringCase() throws Exception {
		StreamListActivity activity = Robolectric.buildActivity(StreamListActivity.class).setup().get();
		waitUntil(() -> !activity.progressDialog.isShowing());
		ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.streamListview))
				.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		// Case-insensitive order puts the lower-case beta between Alpha and Gamma; a
		// case-sensitive sort would put it last.
		String[] names = {"Alpha", "beta", "Gamma"};
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], adapter.getGroup(i));
		}
		assertEquals(2, adapter.getChildrenCount(1));
		// The arrow follows the isExpanded argument: down when collapsed and up when expanded,
		// even when the same view is reused.
		View collapsed = adapter.getGroupView(1, false, null, null);
		assertEquals(R.drawable.arrow_down, shadowOf(((ImageView) collapsed.findViewById(R.id.groupImage))
				.getDrawable()).getCreatedFromResId());
		View expanded = adapter.getGroupView(1, true, collapsed, null);
		assertEquals(R.drawable.arrow_up, shadowOf(((ImageView) expanded.findViewById(R.id.groupImage))
				.getDrawable()).getCreatedFromResId());
		View first = adapter.getChildView(1, 0, false, null, null);
		assertEquals("Beta One", ((TextView) first.findViewById(R.id.searchTitle)).getText().toString());
		// Child 1 of group 1 is the second stream named beta.
		assertOpensPlayer(activity, adapter.getChildView(1, 1, true, null, null),
				"http://127.0.0.1:8642/b2", "Beta Two", "B2");
	}

	@Test
	public void leavingBrowseBeforeTheLoadEndsClosesTheWaitDialog() {
		ActivityController<StreamListActivity> controller = Robolectric.buildActivity(StreamListActivity.class)
				.create();
		// Destroying the screen right after create, before the load ends, must still dismiss the
		// dialog.
		controller.destroy();
		assertFalse(controller.get().progressDialog.isShowing());
	}

	@Test
	public void searchListsTitlesContainingTheTextIgnoringCase() throws Exception {
		// The home screen's startup has loaded the config, and with it the flag, before a search.
		new AdWebController(RuntimeEnvironment.getApplication()).loadConfig();
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		waitUntil(() -> !activity.progressDialog.isShowing());
		ListView results = activity.findViewById(R.id.streamListview);
		// setText filters at once: "ONE" matches two titles regardless of case, and row 1 is the
		// Alpha stream.
		activity.searchInput.setText("ONE");
		assertEquals(2, results.getAdapter().getCount());
		View row = results.getAdapter().getView(1, null, results);
		assertEquals("Alpha", ((TextView) row.findViewById(R.id.searchCategory)).getText().toString());
		assertEquals("Alpha One", ((TextView) row.findViewById(R.id.searchTitle)).getText().toString());
		assertOpensPlayer(activity, row, "http://127.0.0.1:8642/a1", "Alpha One", "A1");
		// The single letter gives an empty list, even though it occurs in the titles matched
		// above.
		activity.searchInput.setText("o");
		assertEquals(0, results.getAdapter().getCount());
	}

	@Test
	public void searchWithTheServiceOffClosesTheWaitDialogAndListsNothing() throws Exception {
		// The flag is switched off before the config is loaded, so the same query that matched two
		// titles above now lists nothing, though the dialog still closes.
		writeConfig(folder.getRoot().toPath(), "\"enabled\": true", "\"enabled\": false");
		new AdWebController(RuntimeEnvironment.getApplication()).loadConfig();
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		waitUntil(() -> !activity.progressDialog.isShowing());
		activity.searchInput.setText("ONE");
		assertEquals(0, ((ListView) activity.findViewById(R.id.streamListview)).getAdapter().getCount());
	}
}
