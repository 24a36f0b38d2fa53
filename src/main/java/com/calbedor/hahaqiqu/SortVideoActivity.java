/*
 * Shows the video category grid. onCreate and onNewIntent only set needsReload. onResume then
 * reads intentType from the current intent and, when it is non-empty, starts a SortRunnable on a
 * new thread. That runnable reports to SortVideoHandler, which fills the grid. refresh reruns the
 * same guarded load, and exit closes the screen. Fields such as sortItems and gridView are
 * inherited, not declared here.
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

public class SortVideoActivity extends HHJQPanelActivity {

    private Handler handler;
    private AdapterView.OnItemClickListener itemClickListener;

    public SortVideoActivity() {
        // The handler and item listener are built in the constructor, so both exist before
        // onCreate wires the grid and before any runnable needs the handler.
        handler = new SortVideoHandler(this);
        itemClickListener = new SortVideoItemClickListener(this);
    }

    private void startSortLoad() {
        // Loading is skipped once sortItems holds at least one entry, so refresh does nothing
        // after a successful load.
        if (sortItems == null || sortItems.size() <= 0) {
            // Example: an intentType of "x" makes the URL SORT_PAGE_URL followed directly by "x".
            sortUrl = SORT_PAGE_URL + intentType;
            showDialog(1);
            // setStop(true) is called on any earlier runnable before the new one replaces it.
            if (sortRunnable != null) {
                sortRunnable.setStop(true);
            }
            sortRunnable = new SortRunnable(this, sortUrl, handler);
            new Thread(sortRunnable).start();
        }
    }

    @Override
    public final void exit() {
        finish();
    }
	
	@Override
    public final void refresh() {
        startSortLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView = (TextView)findViewById(R.id.sort_title);
        titleView.setText(R.string.video_Sort);
        gridView = (GridView)findViewById(R.id.sort_GridView);
        gridView.setOnItemClickListener(itemClickListener);

        BottomViewPart bottom = new BottomViewPart(this);
        LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottombox_sort);
        bottomLayout.removeAllViews();
        bottomLayout.addView(bottom.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));

        // The load is deferred to onResume, so a fresh start and a new intent both reach it by the
        // same path.
        needsReload = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        needsReload = true;
        // setIntent makes the later getIntent call in onResume read the new extras instead of the
        // launching ones.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsReload) {
            needsReload = false;
            // The intent must carry extras, or getExtras returns null here. A missing or empty
            // intentType skips loading.
            intentType = getIntent().getExtras().getString("intentType");
            if (intentType != null && !intentType.equals("")) {
                startSortLoad();
            }
        }
    }
}
