/*
 * Pages through images passed in an ImagesEntity extra, loading one at a time with an
 * ImageRunnable on a background thread that reports to HistoryPhotoHandler. currentIndex is
 * zero-based and displayPosition is one-based; the two move together. The loading flag blocks
 * further paging until resetImageState clears it. Paging comes from flings and from button clicks
 * handled by HistoryPhotoClickListener. A single tap hides or shows the three control panels, and
 * a long press while they are hidden saves the image. onResume rebuilds the list whenever onCreate
 * or onNewIntent has set loadPending.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calbedor.hahaqiqu.module.ImageInfoEntity;
import com.calbedor.hahaqiqu.module.ImagesEntity;
import com.calbedor.hahaqiqu.thread.ImageRunnable;
import com.calbedor.hahaqiqu.view.HHJQPicViewActivity;
import com.calbedor.hahaqiqu.view.ui.GMYMenu;

import java.util.ArrayList;
import java.util.List;

public class HistoryPhotoActivity extends HHJQPicViewActivity implements GestureDetector.OnGestureListener{
	private final String tag = "HistoryPhotoActivity";
	
	GestureDetector gestureDetector;
	
	private View topPanel;
	private Button backButton;
	TextView pageIndexView;
	private Button helpButton;
	
	private View bottomPanel;
	private ImageButton prevImageButton;
	private ImageButton nextImageButton;
	
	private View footerPanel;
	
	ViewFlipper imageFlipper;
	
	/**
	 * Starts true because the panels are visible as laid out. toggleControls and onLongPress both
	 * read it.
	 */
	private boolean controlsVisible = true;
	boolean forward = true;
	private int currentIndex = 0;
	int imageCount;
	
	/**
	 * One-based form of currentIndex: index 0 is position 1. It is compared against imageCount to
	 * stop at the last image.
	 */
	int displayPosition = 1;
	
	private List imageList;
	
	@Override
	protected final void goBack() {
		this.finish();
	}

	@Override
	protected final void refresh() {
		loadCurrentImage();
	}
	
	boolean loading;
	
	/**
	 * Ends the running load, so the next or previous image can be requested again.
	 */
	static void resetImageState(HistoryPhotoActivity activity) {
		activity.loading = false;
	}
	
	/**
	 * Ignored while a load is running. At index 0 nothing changes, so the first image is the lower
	 * bound.
	 */
	final void showPrevious() {
		if (!loading) {
			if (currentIndex > 0) {
				currentIndex--;
				displayPosition--;
				loadCurrentImage();
			}
		}
	}

	/**
	 * With imageCount 3, positions 1 and 2 advance. At position 3 the check 3 < 3 fails, so the
	 * last image stays shown.
	 */
	final void showNext() {
		if (!loading) {
			if (displayPosition < imageCount) {
				currentIndex++;
				displayPosition++;
				loadCurrentImage();
			}
		}
	}
		
	@SuppressWarnings("unchecked")
	private void loadCurrentImage(){
		showDialog(1);
		// Set before the thread starts, so paging stays locked from here until resetImageState
		// runs.
		loading = true;
		if(imageRunnable!=null){
			imageRunnable.setStop(true);
		}
		
		ImageInfoEntity entity = (ImageInfoEntity)imageList.get(currentIndex);

		imageRunnable = new ImageRunnable(this,entity,loadHandler);
		new Thread(imageRunnable).start();
	}
	
	private Handler loadHandler = new HistoryPhotoHandler(this);
	
	public final void toggleControls() {
	    if (controlsVisible) {
	        topPanel.setVisibility(View.GONE);
	        bottomPanel.setVisibility(View.GONE);
	        footerPanel.setVisibility(View.GONE);
	        controlsVisible = false; 
	    }
	    else {
	    	topPanel.setVisibility(View.VISIBLE);
	        bottomPanel.setVisibility(View.VISIBLE);
	        footerPanel.setVisibility(View.VISIBLE);
	        controlsVisible = true;
	    }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historyphoto);
		
		imageList = new ArrayList();
		
		gestureDetector = new GestureDetector(this);
		
		loadPending = true;		
		
		topPanel =  this.findViewById(R.id.history_photoview_header);
		topPanel.findViewById(R.id.history_photoview_help).setVisibility(View.GONE);
	    footerPanel =  this.findViewById(R.id.history_photoview_footer);
		
	    backButton = (Button)topPanel.findViewById(R.id.history_photoview_back);
	    backButton.setOnClickListener(new HistoryPhotoCloseListener(this));	    
	    pageIndexView = (TextView)topPanel.findViewById(R.id.history_photoview_title);
	    helpButton = (Button)topPanel.findViewById(R.id.history_photoview_help);
	    helpButton.setOnClickListener(clickListener);
	    
	    bottomPanel = this.findViewById(R.id.history_photoview_toolbar);
	    prevImageButton = (ImageButton)bottomPanel.findViewById(R.id.history_photoview_prev);
	    nextImageButton = (ImageButton)bottomPanel.findViewById(R.id.history_photoview_next);
	    
	    infoView = (TextView)this.findViewById(R.id.history_description);
	    	    
	    prevImageButton.setOnClickListener(clickListener);
	    nextImageButton.setOnClickListener(clickListener);
	
	    imageFlipper = (ViewFlipper)this.findViewById(R.id.image_flipper);
	    imageView = (ImageView) findViewById(R.id.detail_imageview);
	    imageView.setOnTouchListener(new HistoryPhotoTouchListener(this));
	    imageView.setOnClickListener(clickListener);
	    
		menu = new GMYMenu(this, menuIcons,menuItems,menuCallback);
		menu.setOutsideTouchable(true);
		menu.setView(this.findViewById(R.id.history_photoview));
		
		loadImages();
	}
	
	private View.OnClickListener clickListener = new HistoryPhotoClickListener(this);

	@Override
	public boolean onDown(MotionEvent e) {
		 return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Horizontal swipes of 120 pixels or less are ignored. A right-to-left swipe, for example
		// from x 400 to x 250 (difference 150), shows the next image; a left-to-right swipe of
		// more than 120 goes back. The fling is consumed either way.
		float dMin = 120;
		if (e1.getX() - e2.getX() > dMin) {
			showNext();
		}else if (e1.getX() - e2.getX() < -dMin) {
			showPrevious();
		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Saving is offered only in full-screen mode, when the panels are hidden.
		if (!controlsVisible) {
			imageSaver.save();
		}		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		loadPending = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loadPending) {
			loadPending = false;
			
			// Resets paging so each new intent starts at the first image.
			currentIndex = 0;
			imageCount = 0;
			displayPosition = 1;
			
			ImagesEntity entity = (ImagesEntity)getIntent().getExtras().getSerializable("imagesEntity");
			// A null entity or an empty list leaves imageCount at 0 and loads nothing. In that
			// case imageList keeps its previous contents, because it is cleared only inside this
			// branch.
			if ((entity != null) && (entity.getConList().size() > 0)) {
				if (imageList != null) {
					imageList.clear();
				}
				imageList.addAll(entity.getConList());
				imageCount = imageList.size();
				this.loadCurrentImage();
			}
		}
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
		
	}

	public boolean onSingleTapUp(MotionEvent e) {
		// Returns true to mark the tap as handled after toggling the panels.
		this.toggleControls();
		return true;
	}
}
