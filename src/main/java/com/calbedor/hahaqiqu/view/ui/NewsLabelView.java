package com.calbedor.hahaqiqu.view.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.module.BaiduNewsEntity;
import com.calbedor.hahaqiqu.thread.BaiduNewsRunnable;
import com.calbedor.tools.android.LogUtil;

import unnamed.ApiUrls;

/**
 * 新闻标签导航条效果
 * 
 */
public class NewsLabelView extends ViewFlipper implements View.OnClickListener {

	private TextView[] labels;
	private BaiduNewsRunnable newsLoader;

	private Handler handler = new NewsLabelHandler(this);

	/**
	 * 构造函数(1)
	 * 
	 * @param context
	 *            上下文对象
	 */
	public NewsLabelView(Context context) {
		super(context);
		init();
	}

	/**
	 * 构造函数(2)
	 * 
	 * @param context
	 *            上下文对象
	 * @param attrs
	 *            属性集
	 */
	public NewsLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Without loaded headlines a loader is started, and the handler builds the labels once it
		// reports back; any earlier loader is stopped first.
		if ((ApiUrls.headlines == null) || (ApiUrls.headlines.size() <= 0)) {
			if (newsLoader != null) {
				newsLoader.stop();
			}
			newsLoader = new BaiduNewsRunnable(
					"http://wap.baidu.com/ssid=0/from=0/bd_page_type=1/uid=wiaui_1312595939_8408/pu=sz%40240_320/news?tn=bdwcna&word=enternews&pfr=3-11-bdindex-top-7-enternews-",
					handler);
			new Thread(newsLoader).start();
		} else {
			// Labels are built only once per view, so a second init does not add duplicate
			// children.
			if ((labels != null) && (labels.length > 0)) {
				LogUtil.debug("NewsLabelView", "无需再次初始化");
			} else {
				initLayout();
			}
		}

	}

	/**
	 * Expects at least 15 entries in the headline list; fewer makes get(i) throw. Runs on the
	 * handler's thread after loading.
	 */
	final void initLayout() {
		BaiduNewsEntity entity;
		labels = new TextView[15];
		Context context = getContext();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		for (int i = 0; i < 15; i++) {
			entity = (BaiduNewsEntity) ApiUrls.headlines.get(i);

			labels[i] = new TextView(context);
			labels[i].setTextSize(18);

			labels[i].setEllipsize(TextUtils.TruncateAt.END);

			labels[i].setSingleLine();
			labels[i].setText(entity.getTitle());
			// The tag carries the entry's link, which onClick opens.
			labels[i].setTag(entity.getUrl());
			labels[i].setTextColor(getResources().getColor(R.color.darkblue));
			addView(labels[i], params);
		}
		setOnClickListener(this);
		// Cycles through the labels so one headline is visible at a time.
		startFlipping();
	}

	private void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		getContext().startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// Opens whichever label is currently flipped into view; a tag that is not a parseable URI
		// fails in startActivity.
		openUrl((String) getCurrentView().getTag());
	}
}
