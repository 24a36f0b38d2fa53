package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.SortEntity;

/**
 * Opens the video list for the tapped category; the row position indexes the activity's sortItems
 * directly, so list order must match the adapter.
 */
final class SortVideoItemClickListener implements AdapterView.OnItemClickListener {
    final SortVideoActivity activity;

    SortVideoItemClickListener(SortVideoActivity sortVideoActivity) {
        this.activity = sortVideoActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        SortEntity sortEntity = (SortEntity) this.activity.sortItems.get(position);
        Intent intent = new Intent(this.activity, ListVideoActivity.class);
        intent.putExtra("listVideoCateid", sortEntity.getCateId());
        this.activity.startActivity(intent);
    }
}
