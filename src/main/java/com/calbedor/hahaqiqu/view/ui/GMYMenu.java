/*
 * Shows a popup grid menu at the bottom of the screen, with one cell per title paired by index
 * with an icon resource. The popup is created focusable in the constructor so the grid receives
 * key events, which MenuKeyListener uses to close it on menu or back. setView must supply the
 * anchor before show, because show places the popup relative to that view; show and dismiss each
 * check the current state, so repeated calls do nothing.
 */
package com.calbedor.hahaqiqu.view.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.calbedor.hahaqiqu.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GMYMenu {
	private Context context;
	PopupWindow popupWindow = null;
	private View anchorView = null;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文对象
	 * @param iconRes
	 *            按钮图标ID数组
	 * @param titleRes
	 *            按钮描述标签数组
	 * @param listener
	 *            按钮点击事件监听器
	 */
	public GMYMenu(Context context, int[] iconRes, String[] titleRes,
			AdapterView.OnItemClickListener listener) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView=inflater.inflate(R.layout.view_menu_bottom, null);
		GridView gridView=(GridView)contentView.findViewById(R.id.view_menu_bottom_menu);
		
		SimpleAdapter adapter = createAdapter(titleRes, iconRes);

		gridView.setAdapter(adapter);

		if (listener != null) {
			gridView.setOnItemClickListener(listener);
		}

		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		
		
		gridView.setOnKeyListener(new MenuKeyListener(this));
	}

	/**
	 * Each map holds an icon under itemImage and a title under itemText, which SimpleAdapter binds
	 * to the item layout's icon and title views. Three titles and three icons give three cells,
	 * and an icon array shorter than the title array throws ArrayIndexOutOfBoundsException.
	 */
	private SimpleAdapter createAdapter(String[] titleRes, int[] iconRes) {
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < titleRes.length; ++i) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("itemImage", Integer.valueOf(iconRes[i]));
			item.put("itemText", titleRes[i]);
			items.add(item);
		}

		return new SimpleAdapter(context, items, R.layout.view_menu_item,
				new String[] { "itemImage", "itemText" }, new int[] {
						R.id.view_menu_item_icon, R.id.view_menu_item_title });
	}

	/**
	 * 在锚点View底部显示菜单
	 */

	public final void show() {
		if ((popupWindow != null) && (!popupWindow.isShowing()))
			popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 移除菜单
	 */
	public final void dismiss() {
		if ((this.popupWindow != null) && (this.popupWindow.isShowing()))
			popupWindow.dismiss();
	}

	public final boolean isShowing() {
		return popupWindow.isShowing();
	}

	public void setOutsideTouchable(boolean isOutsideTouchable){
		ColorDrawable dw = new ColorDrawable(0x000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(isOutsideTouchable);
		
	}

	public void setView(View view) {
		anchorView = view;
		
	}
}
