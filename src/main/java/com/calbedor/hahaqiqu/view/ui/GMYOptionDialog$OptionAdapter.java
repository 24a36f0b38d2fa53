package com.calbedor.hahaqiqu.view.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;

/**
 * 自定义列表Adapter
 */
public class GMYOptionDialog$OptionAdapter extends BaseAdapter {
    private String[] items;
    private LayoutInflater inflater;
    /**
     * Shared field reused on every getView call; only valid during the call that set it.
     */
    private GMYOptionDialog$OptionAdapter$Tag holder;
    final GMYOptionDialog dialog;

    public GMYOptionDialog$OptionAdapter(GMYOptionDialog ggmyoptiondialog, Context context, String[] items) {
        super();


        dialog = ggmyoptiondialog;

        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Row count follows the array given at construction; a null array fails here.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are only stable while the array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String text = (String) getItem(position);
        // New rows are inflated once and their holder stored as the tag; recycled rows reuse the
        // stored TextView instead of calling findViewById again.
        if (convertView == null) {
            holder = new GMYOptionDialog$OptionAdapter$Tag(this);
            convertView = inflater.inflate(R.layout.view_option, null);
            holder.label = (TextView) convertView.findViewById(R.id.view_option_title);
            convertView.setTag(holder);
        } else {
            holder = (GMYOptionDialog$OptionAdapter$Tag) convertView.getTag();
        }

        holder.label.setText(text);

        return convertView;
    }

}
