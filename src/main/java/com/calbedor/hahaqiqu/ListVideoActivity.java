/*
 * Lists video entries for one category. onResume reads the listVideoCateid extra and builds the
 * first-page URL with list type 0. loadList starts a ListRunnable that parses with VideoXmlHandler
 * and reports to ListVideoHandler. Paging state and scrollListener come from HHJQListActivity, and
 * item clicks go to ListVideoItemClickListener. Fetching happens only on a resume that follows
 * onCreate or onNewIntent, both of which set loadPending.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calbedor.hahaqiqu.thread.ListRunnable;
import com.calbedor.hahaqiqu.view.HHJQListActivity;
import com.calbedor.hahaqiqu.view.ui.BottomViewPart;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.DataInfoDbHelper;
import unnamed.XhpmListAdapter;
import unnamed.VideoXmlHandler;

public class ListVideoActivity extends HHJQListActivity	{
	
	DataInfoDbHelper listHelper;
	XhpmListAdapter videoAdapter;
	
	ArrayList videoList;
	
	@Override
	protected final void goBack() {
		finish();
	}
	
	private Handler dataHandler = new ListVideoHandler(this);	

	@Override
	protected final void refresh() {
		loadList();
	}

	@Override
	protected final void loadList() {
		showDialog(1);
		// Marks any running request as stopped before starting the new one, so a refresh replaces
		// the earlier load.
		if(listRunnable!=null){
			listRunnable.setStop(true);
		}
		listRunnable = new ListRunnable(this,new VideoXmlHandler(),listUrl,dataHandler);
		new Thread(listRunnable).start();
	}

	private AdapterView.OnItemClickListener itemClickListener = new ListVideoItemClickListener(this);
	
	View footerView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		listHelper = new DataInfoDbHelper(this);
		
		loading = false;
		hasData = false;
		needRefresh = false;
		
		page = 1;
		// 0 is the list type passed to ApiUrls.buildNewsListUrl. The news list uses 1 and the
		// photo list uses 2.
		listType = 0; 
		
		titleView = (TextView)this.findViewById(R.id.list_news_title);
        titleView.setText(R.string.title_video);
        
        backButton = (Button)this.findViewById(R.id.list_news_back);
        backButton.setOnClickListener(new ListVideoCloseListener(this));
        
        footerView = LayoutInflater.from(this).inflate(R.layout.listload, null);
        
        listView = (ListView) this.findViewById(R.id.list_news);
        // The loading footer is attached as non-selectable, so it is not delivered to
        // itemClickListener.
        listView.addFooterView(footerView, null, false);
        
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        
//      bottom tool bar begin
	    BottomViewPart toolBarPart = new BottomViewPart(this);

	    LinearLayout bottomBar = (LinearLayout)this.findViewById(R.id.bottom_toolbar);
	    // Clears the bar, then adds the BottomViewPart view filling it.
	    bottomBar.removeAllViews();
	    bottomBar.addView(toolBarPart.getView(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
//      bottom tool bar end

		loadPending = true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadPending = true;
		// Replaces the stored intent so that onResume reads the new category extra.
		setIntent(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (loadPending) {
			// Cleared first, so an absent category id aborts without retrying on the next plain
			// resume.
			loadPending = false;
			categoryId = getIntent().getExtras().getString("listVideoCateid");
			if (categoryId == null || categoryId.equals("")) {
				return;
			}
			
			// Each new category restarts at page 1.
			page = 1;
			listUrl = ApiUrls.buildNewsListUrl(listType, categoryId, page);
			
			loadList();
		}
	}
}
