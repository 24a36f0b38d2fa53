/*
 * Lists photo entries for one category, reusing the listnews layout. onResume takes the category
 * from the listPhotoCateid extra and builds the first-page URL with list type 2. loadList then
 * runs a ListRunnable with ImageNewsXmlHandler that reports to ListPhotoHandler. The loadPending
 * flag, set in onCreate and onNewIntent, limits fetching to resumes that follow one of those
 * calls. Item clicks go to ListPhotoItemClickListener, and onItemsAppended prefetches images for
 * the leading entries.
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
import unnamed.ImageNewsXmlHandler;
import unnamed.XhpmListAdapter;

public class ListPhotoActivity extends HHJQListActivity  {

	DataInfoDbHelper listHelper;	
	XhpmListAdapter photoAdapter;

	ArrayList photoList;
	
	@Override
	protected final void goBack() {
		finish();
	}
	
	private Handler dataHandler = new ListPhotoHandler(this);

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
		// Stops any earlier list request before replacing it, so only the newest one is the
		// current listRunnable.
		if(listRunnable!=null){
			listRunnable.setStop(true);
		}
		listRunnable = new ListRunnable(this,new ImageNewsXmlHandler(),listUrl,dataHandler);
		new Thread(listRunnable).start();
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new ListPhotoItemClickListener(this);
	
	View footerView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.listnews);
		listHelper = new DataInfoDbHelper(this);
		// Set during creation so that the onResume that follows performs the first load.
		loadPending = true;
		
		loading = false;
		hasData = false;
		needRefresh = false;
		
		page = 1;
		// 2 is the list type handed to ApiUrls.buildNewsListUrl. The news list passes 1 and the
		// video list passes 0.
		listType = 2;
		
		titleView = (TextView)this.findViewById(R.id.list_news_title);
        titleView.setText(R.string.title_photo);
        
        backButton = (Button)this.findViewById(R.id.list_news_back);        
		backButton.setOnClickListener(new ListPhotoCloseListener(this));
        
        footerView = LayoutInflater.from(this).inflate(R.layout.listload, null);
        listView = (ListView)this.findViewById(R.id.list_news);
        // The footer is added as not selectable, so tapping it does not count as an item click.
        listView.addFooterView(footerView, null, false);      
        
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnScrollListener(scrollListener);
        
//      bottom tool bar begin
	    BottomViewPart toolBarPart = new BottomViewPart(this);

	    LinearLayout bottomBar = (LinearLayout)this.findViewById(R.id.bottom_toolbar);
	    // Removes the bar's existing children before inserting the toolbar view, so only the
	    // BottomViewPart view remains.
	    bottomBar.removeAllViews();
	    bottomBar.addView(toolBarPart.getView(),new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
//      bottom tool bar end
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadPending = true;
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loadPending) {
			// Consumed before validating the category, so an empty or missing id skips loading
			// until onNewIntent sets the flag again.
			loadPending = false;
			
			categoryId = getIntent().getExtras().getString("listPhotoCateid");
			if (categoryId == null || categoryId.equals("")) {
				return;
			}
			
			// A new category always starts from page 1.
			page = 1;
			listUrl = ApiUrls.buildNewsListUrl(listType, categoryId, page);
			
			loadList();
		}
	}
}
