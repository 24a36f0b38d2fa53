/*
 * Opens ListNewsActivity for the tapped category and passes its category id as the listNewsCateid
 * extra. The position indexes sortItems, so that list must match the grid's adapter.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.SortEntity;

final class SortNewsItemClickListener implements AdapterView.OnItemClickListener
{
    final SortNewsActivity activity;

    SortNewsItemClickListener(SortNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        SortEntity sort = (SortEntity)activity.sortItems.get(position);
        Intent intent = new Intent(activity, ListNewsActivity.class);
        intent.putExtra("listNewsCateid", sort.getCateId());
        activity.startActivity(intent);
    }
}
