/*
 * Opens DetailNewsActivity for a tapped news row. It passes the clicked position as newsIndex and
 * the whole newsList inside a Bundle stored under newsArray.
 */
package com.calbedor.hahaqiqu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class ListNewsItemClickListener implements AdapterView.OnItemClickListener
{
    final ListNewsActivity activity;

    ListNewsItemClickListener(ListNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, DetailNewsActivity.class);
        intent.putExtra("newsIndex", position);
        Bundle bundle = new Bundle();
        // newsList must be Serializable. The bundle goes in as one nested extra and is not merged
        // into the intent's own extras.
        bundle.putSerializable("newsList", activity.newsList);
        intent.putExtra("newsArray", bundle);
        activity.startActivity(intent);
    }
}
