/*
 * Shows every stream grouped by category name in an expandable list. onCreate sets up empty lists,
 * the adapter and a wait dialog, builds the groups once from the still empty list, and starts
 * StreamLoadTask on a worker thread. buildGroups turns allStreams into the name list and map that
 * StreamExpandableAdapter reads.
 */
package com.project.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ExpandableListView;

import com.android.adproject.model.AdItem;
import com.android.adproject.webview.AdWebController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import porn.tv.R;

public class StreamListActivity extends Activity {
	
	private ExpandableListView streamList;
	ArrayList<AdItem> allStreams;
	/**
	 * Maps each category name to its streams; the keys match the entries of groupNames.
	 */
	Hashtable<String, ArrayList<AdItem>> groupedStreams;
	ArrayList<String> groupNames;
	private StreamExpandableAdapter adapter;
	AdWebController adManager;
	ProgressDialog progressDialog;
	
	/**
	 * Adds each stream to the list for its name, creating that list when the name first appears.
	 * It then sorts the names and refreshes the adapter. For example, streams named b, A, b give
	 * the groups A: one stream and b: two streams.
	 */
	final void buildGroups() {
		groupedStreams = new Hashtable<String, ArrayList<AdItem>>();
		for (AdItem stream : allStreams) {
			if (!groupNames.contains(stream.getName())) {
				groupNames.add(stream.getName());
				ArrayList<AdItem> list = new ArrayList<AdItem>();
				groupedStreams.put(stream.getName(), list);
			}
			ArrayList<AdItem> group = groupedStreams.get(stream.getName());
			group.add(stream);
		}
		// Only the names are sorted; each group keeps its streams in allStreams order.
		Collections.sort(groupNames, new CaseInsensitiveComparator(this));
		adapter.notifyDataSetChanged();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stream_list);
        streamList = (ExpandableListView) findViewById(R.id.streamListview);
        allStreams = new ArrayList<AdItem>();
        // Null indicators hide the default arrows, because the adapter draws its own.
        streamList.setGroupIndicator(null);
        streamList.setChildIndicator(null);
        groupNames = new ArrayList<String>();
        adapter = new StreamExpandableAdapter(this);
        streamList.setAdapter(adapter);
        progressDialog = new ProgressDialog(StreamListActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        // allStreams is still empty here, so the list starts with no groups.
        buildGroups();
		StreamLoadTask task = new StreamLoadTask(this);
		new Thread(task).start();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A load that is still running posts its cancel later; by then the dialog is closed.
		progressDialog.dismiss();
	}
}
