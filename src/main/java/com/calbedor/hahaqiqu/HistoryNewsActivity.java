/*
 * Shows one article in a WebView. The detail URL and title arrive as intent extras, and a
 * DetailRunnable fetches the content on a background thread and reports to HistoryNewsHandler. A
 * loadPending flag is set in onCreate and onNewIntent and consumed in onResume, so each delivered
 * intent leads to at most one fetch. A long press opens the popup menu; the other gesture
 * callbacks do nothing.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.calbedor.hahaqiqu.thread.DetailRunnable;
import com.calbedor.hahaqiqu.view.HHJQWebViewActivity;
import com.calbedor.hahaqiqu.view.ui.GMYMenu;

public class HistoryNewsActivity extends HHJQWebViewActivity implements GestureDetector.OnGestureListener{
	private final String tag = "HistoryNewsActivity";
	
	GestureDetector gestureDetector;
	
	private Button backButton;
	
	@Override
	protected final void goBack() {
		this.finish();
	}
	
	private Handler handler = new HistoryNewsHandler(this);
	
	@SuppressWarnings("unchecked")
	private void fetchDetail(){
		Bundle extras = getIntent().getExtras();
		String detailUrl = extras.getString("detailUrl");
		if (detailUrl == null || detailUrl.equals("")) {
			return;
		}
		titleView.setText(extras.getString("detailTitle"));
		showDialog(1);
		
		if(detailRunnable!=null){
			detailRunnable.setStop(true);
		}
		detailRunnable = new DetailRunnable(this,detailUrl,handler);
		new Thread(detailRunnable).start();
	}
	
	@Override
	protected final void refresh() {
		fetchDetail();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historynews);
		
		gestureDetector = new GestureDetector(this);
		
		anchorView = this.findViewById(R.id.history_news_header);
		
		backButton = (Button)this.findViewById(R.id.history_news_back);		
		backButton.setOnClickListener(new HistoryNewsCloseListener(this));
		
		titleView = (TextView)this.findViewById(R.id.history_news_title);

		webView = (WebView)this.findViewById(R.id.history_news_body);
		WebSettings settings = webView.getSettings();
		// With no cache, every load goes to the network, so a refresh shows current content.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setSupportZoom(false);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptEnabled(true);
		
		webView.setOnTouchListener(new HistoryNewsTouchListener(this));
		
		menu = new GMYMenu(this, menuIcons,menuItems,menuCallback);
		menu.setOutsideTouchable(true);
		menu.setView(this.findViewById(R.id.news_main));
		
		loadPending = true;		
	}
	@Override
	public boolean onDown(MotionEvent e) {
		 return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		menuWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return this intent, so fetchDetail in the next onResume reads
		// the new extras.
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
		// The flag is cleared before fetching, so a plain resume, such as returning from another
		// screen, does not reload. Only onCreate or onNewIntent set it again.
		if (loadPending) {
			loadPending = false;			
			fetchDetail();
		}
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}
	public void onShowPress(MotionEvent e) {
		
	}
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
