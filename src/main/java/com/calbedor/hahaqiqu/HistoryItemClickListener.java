/*
 * Opens a tapped history entry. It first moves the entry to the front of the saved collection
 * file, then picks a screen by the entry's numeric type. Type 0 opens DetailVideoActivity with the
 * entity, 1 opens HistoryNewsActivity with its title and URL, and 2 opens HistoryPhotoActivity
 * with the entity in a bundle. Other types open nothing.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calbedor.hahaqiqu.module.NewsEntity;
import com.calbedor.hahaqiqu.module.VideoEntity;
import com.calbedor.hahaqiqu.module.XHPMEntity;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.ObjectFileUtility;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String fileName = ApiUrls.userDir + "collection_data.bin";
        // A null read skips the reorder; otherwise position is taken to index the same entry in
        // the file as in historyItems.
        Object saved = ObjectFileUtility.readObjectFromFile(fileName);
        // Move the opened entry to the front of the saved collection
        if (saved != null) {
            ArrayList items = (ArrayList) saved;
            // For example, with [A, B, C] saved and B tapped at position 1, the file becomes [B,
            // A, C].
            XHPMEntity entity = (XHPMEntity) items.get(position);
            items.remove(position);
            items.add(0, entity);
            ObjectFileUtility.writeObjectToFile(items, fileName);
        }
        // The switch reads the in-memory historyItems, which the reorder leaves unchanged, so
        // position still names the tapped row. A non-numeric type throws NumberFormatException,
        // and each type code needs the matching entity class or the cast throws.
        switch (Integer.parseInt(((XHPMEntity) this.activity.historyItems.get(position)).getType())) {
            case 0:
                Intent videoIntent = new Intent(this.activity, DetailVideoActivity.class);
                videoIntent.putExtra("detailVideo", (VideoEntity) this.activity.historyItems.get(position));
                this.activity.startActivity(videoIntent);
                return;
            case 1:
                Intent newsIntent = new Intent(this.activity, HistoryNewsActivity.class);
                NewsEntity newsEntity = (NewsEntity) this.activity.historyItems.get(position);
                newsIntent.putExtra("detailTitle", newsEntity.getTitle());
                newsIntent.putExtra("detailUrl", newsEntity.getInfoUrl());
                this.activity.startActivity(newsIntent);
                return;
            case 2:
                Intent photoIntent = new Intent(this.activity, HistoryPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imagesEntity", (Serializable) this.activity.historyItems.get(position));
                photoIntent.putExtras(bundle);
                this.activity.startActivity(photoIntent);
                return;
            default:
                return;
        }
    }
}
