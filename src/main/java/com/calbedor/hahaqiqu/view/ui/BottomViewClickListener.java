/*
 * Handles taps on the four bottom tabs built by BottomViewPart, starting the matching activity
 * with an intentType extra unless the host page is already that tab's page.
 */
package com.calbedor.hahaqiqu.view.ui;

import android.content.Intent;
import android.view.View;

import com.calbedor.hahaqiqu.HistoryActivity;
import com.calbedor.hahaqiqu.R;
import com.calbedor.hahaqiqu.SortNewsActivity;
import com.calbedor.hahaqiqu.SortPhotoActivity;
import com.calbedor.hahaqiqu.SortVideoActivity;

final class BottomViewClickListener implements View.OnClickListener {
	final BottomViewPart part;

	BottomViewClickListener(BottomViewPart part) {
		this.part = part;
	}

	@Override
	public final void onClick(View view) {
		// Tab codes sent as the extra are news "1", photo "2", video "0" and history "store".
		String intentType = "-1";

		switch (view.getId()) {
		case R.id.view_bottom_tab_news:
			// 判断是否已是新闻页面
			if (!part.className.contains("SortNewsActivity")) {
				// Intent意图指向新闻分类页面
				part.intent = new Intent(part.context, SortNewsActivity.class);
				intentType = "1";
			} else {
				return;
			}
			break;
		case R.id.view_bottom_tab_photo:
			// 判断是否已是图片页面
			if (!part.className.contains("SortPhotoActivity")) {
				// Intent意图指向图片分类页面
				part.intent = new Intent(part.context, SortPhotoActivity.class);
				intentType = "2";
			} else {
				return;
			}
			break;
		case R.id.view_bottom_tab_video:
			// 判断是否已是视频页面
			if (!part.className.contains("SortVideoActivity")) {
				// Intent意图指向视频分类页面
				part.intent = new Intent(part.context, SortVideoActivity.class);
				intentType = "0";
			} else {
				return;
			}
			break;
		case R.id.view_bottom_tab_history:
			// 判断是否已是历史记录页面
			if (!part.className.contains("HistoryActivity")) {
				// Intent意图指向历史记录页面
				part.intent = new Intent(part.context, HistoryActivity.class);
				intentType = "store";
			} else {
				return;
			}
		default:
			break;
		}

		// 传递标识信息
		part.intent.putExtra("intentType", intentType);
		// 根据Inntent内容跳转至相应的Activity
		part.context.startActivity(part.intent);
	}
}
