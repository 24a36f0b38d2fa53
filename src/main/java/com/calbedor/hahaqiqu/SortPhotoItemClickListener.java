/*
 * Opens ListPhotoActivity for the tapped category and passes its category id as the
 * listPhotoCateid extra. The position indexes sortItems, so that list must match the grid's
 * adapter.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.SortEntity;

final class SortPhotoItemClickListener implements AdapterView.OnItemClickListener
{
    final SortPhotoActivity activity;

    SortPhotoItemClickListener(SortPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        SortEntity sort = (SortEntity)activity.sortItems.get(position);
        Intent intent = new Intent(activity, ListPhotoActivity.class);
        intent.putExtra("listPhotoCateid", sort.getCateId());
        activity.startActivity(intent);
    }
}
