/*
 * Lists news items for one category. onResume reads the category id extra and builds the page-1
 * URL with list type 1. loadList then starts a ListRunnable that parses with NewsXmlHandler and
 * posts to ListNewsHandler. The paging fields (page, loading, hasData, needRefresh) and
 * scrollListener are not declared here and come from HHJQListActivity. Item clicks go to
 * ListNewsItemClickListener, and onItemsAppended warms the image cache for the first entries of a
 * delivered list.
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

import com.calbedor.commonframework.util.Constants;
import com.calbedor.commonframework.util.ImagePrefetcher;
import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.hahaqiqu.thread.ListRunnable;
import com.calbedor.hahaqiqu.view.HHJQListActivity;
import com.calbedor.hahaqiqu.view.ui.BottomViewPart;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.DataInfoDbHelper;
import unnamed.XhpmListAdapter;
import unnamed.NewsXmlHandler;

public class ListNewsActivity extends HHJQListActivity{

	private DataInfoDbHelper listHelper;
	XhpmListAdapter newsAdapter;	

	ArrayList newsList;
	
	@Override
	protected final void goBack() {
		finish();
	}
	
	private Handler dataHandler = new ListNewsHandler(this);	

	// prefetches the first entries of a loaded list
	void onItemsAppended(ArrayList list) {
		if (list != null) {
			for (int i = 0; i < list.size() && i < Constants.PREFETCH_COUNT; i++) {
				XHPMEntity entity = (XHPMEntity) list.get(i);
				if (entity != null && entity.getImgUrl() != null && entity.getImgUrl().length() > 0) {
					ImagePrefetcher.getInstance(this).prefetch(entity.getImgUrl());
				}
			}
		}
	}

	@Override
	protected final void refresh() {
		 loadList();
	}

	@Override
	protected final void loadList() {
		showDialog(1);
		// The older request is told to stop before its replacement starts, so a refresh does not
		// leave two loads feeding dataHandler.
		if(listRunnable!=null){
			listRunnable.setStop(true);
		}
		listRunnable = new ListRunnable(this,new NewsXmlHandler(),listUrl,dataHandler);
		new Thread(listRunnable).start();
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new ListNewsItemClickListener(this);
	
	View footerView = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.listnews);
		
		listHelper = new DataInfoDbHelper(this);
		
		loading = false;
		hasData = false;
		needRefresh = false;
		
		page = 1;
		// The list type is passed to ApiUrls.buildNewsListUrl in onResume. The photo list passes 2
		// and the video list passes 0.
		listType = 1;
		
		titleView = (TextView)this.findViewById(R.id.list_news_title);
        titleView.setText(R.string.title_news);

		backButton = (Button)this.findViewById(R.id.list_news_back);		
		backButton.setOnClickListener(new ListNewsCloseListener(this));
        
        footerView = LayoutInflater.from(this).inflate(R.layout.listload, null);
        listView = (ListView)this.findViewById(R.id.list_news);
        // Passing false for isSelectable keeps the loading footer from being clicked as a list
        // item.
        listView.addFooterView(footerView, null, false);      
        
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        
//      bottom tool bar begin
	    BottomViewPart toolBarPart = new BottomViewPart(this);

	    LinearLayout bottomBar = (LinearLayout)this.findViewById(R.id.bottom_toolbar);
	    // Empties whatever the layout placed in the bar, then adds the BottomViewPart view at full
	    // width and height.
	    bottomBar.removeAllViews();
	    bottomBar.addView(toolBarPart.getView(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
//      bottom tool bar end

		loadPending = true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadPending = true;
		setIntent(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {

		super.onResume();
		
		if (loadPending) {
			// The flag is cleared before the category check. A missing id therefore ends this
			// load, and no retry happens on later resumes until a new intent arrives.
			loadPending = false;
			
			categoryId = getIntent().getExtras().getString("listNewsCateid");
			if (categoryId == null || categoryId.equals("")) {
				return;
			}
			
			// Every delivered intent restarts at page 1.
			page = 1;
			listUrl = ApiUrls.buildNewsListUrl(listType, categoryId, page);
			
			loadList();
		}
	}
}
