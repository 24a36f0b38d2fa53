/*
 * Handles a tap on a photo row. It records the item's uid in the search history and, on success,
 * saves the entity through FavoriteUtil. It then opens DetailPhotoActivity at the tapped position.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.hahaqiqu.util.FavoriteUtil;

final class ListPhotoItemClickListener implements AdapterView.OnItemClickListener
{
    final ListPhotoActivity activity;

    ListPhotoItemClickListener(ListPhotoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The entity is saved only when addSearchHistory returns something other than -1L.
        if (activity.listHelper.addSearchHistory(((XHPMEntity)activity.photoList.get(position)).getUid()) != -1L) {
            FavoriteUtil.saveEntity(activity, (XHPMEntity)activity.photoList.get(position));
        }
        Intent intent = new Intent(activity, DetailPhotoActivity.class);
        // These values go straight into the intent's extras: photoList, photoIndex, and photoMode
        // set to true.
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoList", activity.photoList);
        bundle.putInt("photoIndex", position);
        bundle.putBoolean("photoMode", true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
