/*
 * Follows the same flow as the news grid, but is titled with photo_Sort and routes results through
 * SortPhotoHandler and clicks through SortPhotoItemClickListener. It reads the "intentType" extra
 * in onResume only while needsReload is set. Unlike the news screen, it starts no update check and
 * makes no reportInfo call.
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

import com.calbedor.hahaqiqu.thread.SortRunnable;
import com.calbedor.hahaqiqu.view.HHJQPanelActivity;
import com.calbedor.hahaqiqu.view.ui.BottomViewPart;

public class SortPhotoActivity extends HHJQPanelActivity{

	private Handler sortHandler=new SortPhotoHandler(this);
	private AdapterView.OnItemClickListener itemClickListener=new SortPhotoItemClickListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set so the first onResume fetches; onNewIntent sets it again later.
		needsReload=true;
		
		titleView=(TextView)findViewById(R.id.sort_title);
		titleView.setText(R.string.photo_Sort);
		
		gridView = (GridView)findViewById(R.id.sort_GridView);
        // Set GridView Button Click Listener
        gridView.setOnItemClickListener(itemClickListener);
        
        BottomViewPart bottomPart = new BottomViewPart(this);
    	LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottombox_sort);
    	bottomLayout.removeAllViews();  
    	bottomLayout.addView(bottomPart.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		
		
	}

	@Override
    protected void onResume() {
		super.onResume();
		
		if(needsReload){
			needsReload=false;
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			// A missing or empty intentType leaves the grid unloaded until a later intent.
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
		// The next onResume reads its extras from this intent.
		setIntent(intent);
	}

	
	/**
	 * Same guard as in SortNewsActivity: it runs only while no data is held, and each call builds
	 * sortUrl from the category page and intentType.
	 */
	private void fetchSortData(){
		if(sortItems==null || sortItems.size()<=0){
			sortUrl=SORT_PAGE_URL + intentType;
			showDialog(1);
			if (null != sortRunnable) {
				// The old runnable is told to stop before a new one replaces it.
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
		// Refetches only when sortItems is null or empty.
		fetchSortData();
	}

}
