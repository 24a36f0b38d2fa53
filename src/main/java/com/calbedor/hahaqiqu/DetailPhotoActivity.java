package com.calbedor.hahaqiqu;

import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.calbedor.hahaqiqu.module.ImageInfoEntity;
import com.calbedor.hahaqiqu.module.ImagesEntity;
import com.calbedor.hahaqiqu.thread.ImageRunnable;
import com.calbedor.hahaqiqu.view.HHJQPicViewActivity;
import com.calbedor.hahaqiqu.view.ui.GMYMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the pictures of one photo set of the list, one picture at a time loaded on a
 * worker thread.
 */
public class DetailPhotoActivity extends HHJQPicViewActivity implements GestureDetector.OnGestureListener {
	GestureDetector gestureDetector;

	/**
	 * The ImagesEntity list from the "photoList" extra; the set shown is at photoIndex.
	 */
	ArrayList imageNewsList;
	private int photoIndex;
	/**
	 * True when opened from the photo list, false when opened from the grid.
	 */
	private boolean photoMode;
	private List imageList;

	TextView descriptionText;
	TextView pageCounterText;
	ViewFlipper imageFlipper;

	private Button backButton;
	private Button gridButton;
	private ImageButton prevButton;
	private ImageButton nextButton;

	/**
	 * Position shown to the user (1-based); the handler's updatePageInfo sets it from
	 * currentImageIndex.
	 */
	int currentViewIndex = 1;
	/**
	 * 0-based index into imageList; must stay below totalImageCount.
	 */
	int currentImageIndex = 0;
	/**
	 * Set once in onCreate from the size of the set's picture list.
	 */
	int totalImageCount;
	/**
	 * The direction of the last move, which picks the flip direction.
	 */
	boolean forward = true;
	/**
	 * Set while a picture loads; the handler's updatePageInfo clears it.
	 */
	boolean loading;

	/**
	 * Created on the main thread during construction, so picture results are handled there.
	 */
	private Handler loadHandler = new DetailPhotoHandler(this);
	private View.OnClickListener clickListener = new DetailPhotoClickListener(this);

	/**
	 * Ends the load and brings the shown position in line with the picture just loaded.
	 */
	static void updatePageInfo(DetailPhotoActivity activity) {
		activity.loading = false;
		// Example: currentImageIndex 0 shows as position 1.
		activity.currentViewIndex = activity.currentImageIndex + 1;
	}

	final void nextPhoto() {
		// Moves are ignored while a picture loads, so a fast second swipe cannot step on before
		// the first picture arrives.
		if (!loading) {
			// Example: 8 pictures have indices 0 to 7, and at 7 only the toast shows.
			if (currentImageIndex < totalImageCount - 1) {
				currentImageIndex++;
				forward = true;
				loadCurrentImage();
			} else {
				Toast.makeText(this, R.string.toast_maxPagePhoto, Toast.LENGTH_SHORT).show();
			}
		}
	}

	final void previousPhoto() {
		if (!loading) {
			if (currentImageIndex > 0) {
				currentImageIndex--;
				forward = false;
				loadCurrentImage();
			} else {
				Toast.makeText(this, R.string.toast_minPagePhoto, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Loads the picture at currentImageIndex; a set without pictures loads nothing.
	 */
	private void loadCurrentImage() {
		// With no pictures the dialog is never opened and loading stays false, so later moves only
		// show the toasts.
		if (totalImageCount == 0) {
			return;
		}
		showDialog(1);
		loading = true;
		// Stops the earlier load so only the newest picture is meant to arrive.
		if (imageRunnable != null) {
			imageRunnable.setStop(true);
		}
		ImageInfoEntity entity = (ImageInfoEntity) imageList.get(currentImageIndex);
		imageRunnable = new ImageRunnable(this, entity, loadHandler);
		new Thread(imageRunnable).start();
	}

	@Override
	protected final void goBack() {
		finish();
	}

	@Override
	protected final void refresh() {
		loadCurrentImage();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailphoto);

		Bundle bundle = getIntent().getExtras();
		// photoIndex must lie within this list. The picture list of that entry fixes
		// totalImageCount.
		imageNewsList = (ArrayList) bundle.getSerializable("photoList");
		photoIndex = bundle.getInt("photoIndex");
		photoMode = bundle.getBoolean("photoMode");
		imageList = ((ImagesEntity) imageNewsList.get(photoIndex)).getConList();
		totalImageCount = imageList.size();

		gestureDetector = new GestureDetector(this);

		backButton = (Button) findViewById(R.id.detailPhoto_back);
		backButton.setOnClickListener(new DetailPhotoCloseListener(this));
		pageCounterText = (TextView) findViewById(R.id.detailPhoto_page);
		gridButton = (Button) findViewById(R.id.detailPhoto_grid_photo);
		// Opened from the grid, the grid button closes this screen to return to that grid.
		if (photoMode) {
			gridButton.setOnClickListener(clickListener);
		} else {
			gridButton.setOnClickListener(new DetailPhotoCloseListener(this));
		}

		imageFlipper = (ViewFlipper) findViewById(R.id.image_flipper);
		imageView = (ImageView) findViewById(R.id.detail_imageview);
		imageView.setOnTouchListener(new DetailPhotoTouchListener(this));

		descriptionText = (TextView) findViewById(R.id.detailPhoto_description);
		infoView = descriptionText;

		prevButton = (ImageButton) findViewById(R.id.detailPhoto_prev);
		nextButton = (ImageButton) findViewById(R.id.detailPhoto_next);
		prevButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);

		menu = new GMYMenu(this, menuIcons, menuItems, menuCallback);
		menu.setOutsideTouchable(true);
		menu.setView(findViewById(R.id.detailPhoto_main));

		loadImages();
		// The first picture loads in onResume.
		loadPending = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loadPending) {
			loadPending = false;
			loadCurrentImage();
		}
	}

	/**
	 * Takes the press, so the rest of the gesture reaches the detector.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A horizontal swipe over 120 px: right to left moves next, left to right previous.
		float dMin = 120;
		// Example: pressing at x=400 and releasing at x=250 gives 150, above 120, so the next
		// picture loads.
		if (e1.getX() - e2.getX() > dMin) {
			nextPhoto();
		} else if (e1.getX() - e2.getX() < -dMin) {
			previousPhoto();
		}
		// The fling counts as handled even when it is too short to move.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
