/*
 * An ImageView that records its laid-out width and height in pixels whenever layout runs.
 */
package com.calbedor.hahaqiqu.view.ui;

import android.widget.ImageView;

/**
 * 可实现图片缩放移动的图片显示控件
 */
public class MulitPointTouchView extends ImageView {

	private float width, height;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		width = right - left;
		height = bottom - top;
	}

	protected MulitPointTouchView() {
		super(null);
	}

}
