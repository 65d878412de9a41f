package com.project.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.android.adproject.model.AdItem;
import com.android.adproject.webview.AdWebController;

import java.util.ArrayList;

import porn.tv.R;

/**
 * Live title search over all streams. Results appear only once at least two characters are typed.
 */
public class SearchActivity extends Activity {
	
	private ListView resultList;
	EditText searchInput;
	ArrayList<AdItem> allStreams;
	ArrayList<AdItem> filteredStreams;
	AdWebController adManager;
	ProgressDialog progressDialog;
	SearchResultAdapter resultAdapter;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_list);
        // Both lists exist before the adapter and the watcher, which read them on first layout and
        // on the first keystroke.
        allStreams = new ArrayList<AdItem>();
        filteredStreams = new ArrayList<AdItem>();
        resultList = (ListView) findViewById(R.id.streamListview);
        resultAdapter = new SearchResultAdapter(this);
        resultList.setAdapter(resultAdapter);
        searchInput = (EditText) findViewById(R.id.searchEdit);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        progressDialog = new ProgressDialog(SearchActivity.this);
		progressDialog.setMessage("Please wait");
		progressDialog.show();
		// SearchLoadTask replaces allStreams only when ads are enabled. Otherwise the list stays
		// empty; the wait dialog closes either way.
		SearchLoadTask task = new SearchLoadTask(this);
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
