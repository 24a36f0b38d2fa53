/*
 * Handles a tap on a video row. It records the item's uid in the search history, saves the entity
 * when that succeeds, and opens DetailVideoActivity with just that one video.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.VideoEntity;
import com.calbedor.hahaqiqu.module.XHPMEntity;
import com.calbedor.hahaqiqu.util.FavoriteUtil;

final class ListVideoItemClickListener implements AdapterView.OnItemClickListener
{
    final ListVideoActivity activity;

    ListVideoItemClickListener(ListVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Each element must be both a VideoEntity and an XHPMEntity, because the same item is cast
        // both ways here.
        VideoEntity detailVideo = (VideoEntity)activity.videoList.get(position);
        // The entity is saved only when addSearchHistory returns something other than -1L.
        if (activity.listHelper.addSearchHistory(((XHPMEntity)activity.videoList.get(position)).getUid()) != -1L) {
            FavoriteUtil.saveEntity(activity, (XHPMEntity)activity.videoList.get(position));
        }
        Intent intent = new Intent(activity, DetailVideoActivity.class);
        // The single VideoEntity travels as the detailVideo extra, so it must be Serializable or
        // Parcelable.
        intent.putExtra("detailVideo", detailVideo);
        activity.startActivity(intent);
    }
}
