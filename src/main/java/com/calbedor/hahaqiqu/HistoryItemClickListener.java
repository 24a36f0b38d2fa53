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

    /**
     * Opens a saved entry by its type and first moves it to the front of the stored collection, so
     * the most recently opened entry comes first next time.
     */
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        String str = String.valueOf(ApiUrls.userId) + "collection_data.bin";
        Object readObjectFromFile = ObjectFileUtility.readObjectFromFile(str);
        // Move the opened entry to the front of the saved collection
        if (readObjectFromFile != null) {
            // When no file can be read, the reorder is skipped, but the entry still opens.
            ArrayList arrayList = (ArrayList) readObjectFromFile;
            XHPMEntity xHPMEntity = (XHPMEntity) arrayList.get(i);
            arrayList.remove(i);
            arrayList.add(0, xHPMEntity);
            ObjectFileUtility.writeObjectToFile((Object) arrayList, str);
        }
        // Type 0 opens a video, 1 a news page and 2 a photo set; other types do nothing, and text
        // that is not a number throws.
        switch (Integer.parseInt(((XHPMEntity) this.activity.historyItems.get(i)).getType())) {
            case 0:
                Intent intent = new Intent(this.activity, DetailVideoActivity.class);
                intent.putExtra("detailVideo", (VideoEntity) this.activity.historyItems.get(i));
                this.activity.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(this.activity, HistoryNewsActivity.class);
                NewsEntity newsEntity = (NewsEntity) this.activity.historyItems.get(i);
                intent2.putExtra("detailTitle", newsEntity.getTitle());
                intent2.putExtra("detailUrl", newsEntity.getInfoUrl());
                this.activity.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(this.activity, HistoryPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("imagesEntity", (Serializable) this.activity.historyItems.get(i));
                intent3.putExtras(bundle);
                this.activity.startActivity(intent3);
                return;
            default:
                return;
        }
    }
}
