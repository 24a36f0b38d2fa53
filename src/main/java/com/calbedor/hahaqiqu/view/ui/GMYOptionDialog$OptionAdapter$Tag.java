package com.calbedor.hahaqiqu.view.ui;

import android.widget.TextView;

/**
 * 列表项视图定义
 */
public class GMYOptionDialog$OptionAdapter$Tag {
    public TextView label;
    final GMYOptionDialog$OptionAdapter adapter;

    /**
     * Holds the adapter that created this holder.
     */
    protected GMYOptionDialog$OptionAdapter$Tag(GMYOptionDialog$OptionAdapter adapter) {
        this.adapter = adapter;
    }
}
