/*
 * Builds the app's bottom navigation bar from a layout, marks the tab that matches the host
 * activity with its pressed icon, and wires all four tabs to one shared BottomViewClickListener.
 * The View itself draws nothing; callers place the inflated bar obtained from getView. The host's
 * class name is kept in className, and the listener fills the intent field on each tap, so both
 * fields are state shared between the two classes.
 */
package com.calbedor.hahaqiqu.view.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbedor.hahaqiqu.R;

public class BottomViewPart extends View {
	/**
	 * Set by the listener before each launch; it stays null until a tab that starts an activity is
	 * tapped.
	 */
	Intent intent = null;
	private OnClickListener clickListener = new BottomViewClickListener(this);
	Context context;
	// 内容容器
	private LinearLayout contentView;
	String className;
	private ImageView historyIcon;
	private LinearLayout historyTab;
	private ImageView newsIcon;
	private LinearLayout newsTab;
	private ImageView photoIcon;
	private LinearLayout photoTab;
	private ImageView videoIcon;
	private LinearLayout videoTab;

	/**
	 * 构造函数(1)
	 * 
	 * @param context
	 *            上下文对象
	 */
	public BottomViewPart(Context context) {
		super(context);

		this.context = context;
		contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_bottom,
				null);

		// Recorded once here; the click listener compares against it to avoid reopening the
		// current page.
		className = context.getClass().getName();

		newsTab = (LinearLayout) contentView.findViewById(R.id.view_bottom_tab_news);
		photoTab = (LinearLayout) contentView.findViewById(R.id.view_bottom_tab_photo);
		videoTab = (LinearLayout) contentView.findViewById(R.id.view_bottom_tab_video);
		historyTab = (LinearLayout) contentView.findViewById(R.id.view_bottom_tab_history);
		newsIcon = (ImageView) contentView.findViewById(R.id.view_bottom_tab_news_icon);
		photoIcon = (ImageView) contentView.findViewById(R.id.view_bottom_tab_photo_icon);
		videoIcon = (ImageView) contentView.findViewById(R.id.view_bottom_tab_video_icon);
		historyIcon = (ImageView) contentView.findViewById(R.id.view_bottom_tab_history_icon);

		// Each tab covers both its Sort and List pages, so a host named ...ListPhotoActivity gets
		// the pressed photo icon; a host that matches none keeps all icons as inflated.
		if ((context.getClass().getName().contains("SortNewsActivity"))
				|| context.getClass().getName()
						.contains("ListNewsActivity")) {
			// 设置新闻页面选中状态
			newsIcon.setImageResource(R.drawable.view_bottom_news_pressed);
		} else if ((context.getClass().getName().contains("SortPhotoActivity"))
				|| context.getClass().getName()
						.contains("ListPhotoActivity")) {
			// 设置图片选中状态
			photoIcon.setImageResource(R.drawable.view_bottom_photo_pressed);
		} else if ((context.getClass().getName().contains("SortVideoActivity"))
				|| context.getClass().getName()
						.contains("ListVideoActivity")) {
			// 设置视频选中状态
			videoIcon.setImageResource(R.drawable.view_bottom_video_pressed);
		} else if (context.getClass().getName().contains("HistoryActivity")) {
			// 设置历史记录页面选中状态
			historyIcon.setImageResource(R.drawable.view_bottom_history_pressed);
		}

		newsTab.setOnClickListener(clickListener);
		photoTab.setOnClickListener(clickListener);
		videoTab.setOnClickListener(clickListener);
		historyTab.setOnClickListener(clickListener);

	}

	public final View getView() {
		return contentView;
	}
}
