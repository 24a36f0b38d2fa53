/*
 * Shows a grid titled with the news_Sort string and fills it from a background SortRunnable thread
 * for the category named by the launching intent's "intentType" extra. onCreate sets needsReload,
 * and onResume consumes that flag to fetch once. onNewIntent sets the flag again and swaps in the
 * new intent, so the next resume fetches for it. A CheckUpdateThread started in onCreate is
 * cancelled in onDestroy.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonframework.util.UpdateManager;
import com.calbedor.hahaqiqu.thread.SortRunnable;
import com.calbedor.hahaqiqu.view.HHJQPanelActivity;
import com.calbedor.hahaqiqu.view.ui.BottomViewPart;
import com.calbedor.tools.android.CheckUpdateThread;

import unnamed.ApiUrls;

public class SortNewsActivity extends HHJQPanelActivity{

	//升级处理
	CheckUpdateThread updateThread;
	private Handler sortHandler=new SortNewsHandler(this);
	private AdapterView.OnItemClickListener itemClickListener=new SortNewsItemClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleView=(TextView)findViewById(R.id.sort_title);
		titleView.setText(R.string.news_Sort);
		gridView = (GridView)findViewById(R.id.sort_GridView);
        // Set GridView Button Click Listener
        gridView.setOnItemClickListener(itemClickListener);
        
        BottomViewPart bottomPart = new BottomViewPart(this);
    	LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottombox_sort);
    	bottomLayout.removeAllViews();  
    	bottomLayout.addView(bottomPart.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		
		// Makes the first onResume after creation read the intent and fetch.
		needsReload=true;
		
		
		// 线程处理智能更新
		updateThread = new CheckUpdateThread(this, ApiUrls.host, ApiUrls.updatePath, ApiUrls.cachePath);
		updateThread.setCheckUpdateListener(new SortNewsCallback(this));
		updateThread.start();
	}

	@Override
    protected void onResume() {
		super.onResume();
		if(needsReload){

			// Reported only on resumes that follow a creation or a new intent, not on every
			// resume.
			UpdateManager.reportInfo(this, -1);
			needsReload=false;
			
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// A missing or empty intentType skips the fetch, and since needsReload is already
			// false, nothing loads until another intent arrives.
			intentType = bundle.getString("intentType");
			if(intentType!=null && !intentType.equals("")){
				fetchSortData();
			}
		}
		
	}

	 @Override
	 protected void onPause() {
	     super.onPause();

	 }


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		needsReload=true;
		// Replacing the stored intent lets the next onResume read the new extras through
		// getIntent().
		setIntent(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(updateThread != null) {
			updateThread.cancel();
		}
	}
	
	private void fetchSortData(){
		if(sortItems==null || sortItems.size()<=0){
			// Builds the URL from the category page each time, so a retry asks for the same type.
			sortUrl=SORT_PAGE_URL + intentType;
			showDialog(1);
			// Any earlier runnable gets setStop(true) before the field is overwritten and a fresh
			// thread is started with the new URL.
			if (null != sortRunnable) {
				sortRunnable.setStop(true);
			}
			sortRunnable = new SortRunnable(this, sortUrl, sortHandler);
			Thread sortThread = new Thread(sortRunnable);
			sortThread.start();
		}
	}

	@Override
	public final void exit()
	{
	    finish();
	}
	
	@Override
	public final void refresh()
	{
		// Does nothing while sortItems holds data, since fetchSortData checks that first.
		fetchSortData();
	}

}
