package com.calbedor.hahaqiqu.view.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Single-choice list dialog; the listener receives the tapped row's index as its which argument.
 */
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
        this.dialog = new AlertDialog.Builder(context).setTitle(2131230742)
                .setAdapter(new GMYOptionDialog$OptionAdapter(this, context, items), listener)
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

}
