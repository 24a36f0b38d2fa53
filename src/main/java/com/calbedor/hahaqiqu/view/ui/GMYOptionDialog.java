/*
 * Wraps an AlertDialog, titled with the option title string, that lists the given strings as rows
 * through OptionAdapter. Taps go to the caller's DialogInterface.OnClickListener with the row
 * position as the which argument, so items[which] is the chosen text. show and dismiss forward
 * directly to the dialog built in the constructor.
 */
package com.calbedor.hahaqiqu.view.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbedor.hahaqiqu.R;

public class GMYOptionDialog {
    private AlertDialog dialog;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param items 按钮描述
     * @param listener 按钮点击事件
     */
    public GMYOptionDialog(final Context context,
            final String[] items,
            final DialogInterface.OnClickListener listener) {
        this.dialog = new AlertDialog.Builder(context).setTitle(R.string.title_Option)
                .setAdapter(new OptionAdapter(this, context, items), listener)
                .create();
    }

    /**
     * 显示窗口
     */
    public final void show() {
        this.dialog.show();
    }

    /**
     * 移除当前窗口
     */
    public final void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * 自定义列表Adapter
     */
    public static class OptionAdapter extends BaseAdapter {
        private String[] items;
        private LayoutInflater inflater;
        /**
         * Holds whichever row's Tag was bound last; every getView call overwrites it.
         */
        private Tag holder;
        final GMYOptionDialog dialog;

        public OptionAdapter(GMYOptionDialog dialog, Context context, String[] items) {
            super();
            this.dialog = dialog;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so the third row has id 2.
            return position;
        }

        /**
         * Rows are recycled: a new row is inflated only when convertView is null, with its
         * TextView cached in a Tag set on the row. A reused row's Tag is read back, so only the
         * text is reset.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String text = (String) getItem(position);
            if (convertView == null) {
                holder = new Tag(this);
                convertView = inflater.inflate(R.layout.view_option, null);
                holder.label = (TextView) convertView.findViewById(R.id.view_option_title);
                convertView.setTag(holder);
            } else {
                holder = (Tag) convertView.getTag();
            }

            holder.label.setText(text);

            return convertView;
        }

        /**
         * 列表项视图定义
         */
        public static class Tag {
            public TextView label;
            final OptionAdapter adapter;

            protected Tag(OptionAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }
}
