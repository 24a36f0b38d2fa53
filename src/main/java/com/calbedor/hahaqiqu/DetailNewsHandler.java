/*
 * Turns each load-result message into screen updates on the handler's thread. A what of 1 carries
 * the article HTML in obj; that HTML is shown in the WebView and styled from saved preferences. A
 * what of -1 shows a load-error toast, and any other code opens dialog 0.
 * DetailNewsActivity.dismissLoading runs first for every message.
 */
package com.calbedor.hahaqiqu;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.calbedor.tools.android.SharePreferenceHelper;

final class DetailNewsHandler extends Handler
{
    final DetailNewsActivity activity;

    DetailNewsHandler(DetailNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        DetailNewsActivity.dismissLoading(activity);
        if(msg.what == 1) {
            activity.webView.loadDataWithBaseURL("null",
                msg.obj.toString(), "text/html", "utf-8", null);
            WebSettings webSettings = activity.webView.getSettings();
            // The font size falls back to the WebView's current default, so with no saved value
            // the size stays the same. The stored value must parse as an integer.
            String fontSize = SharePreferenceHelper.getString(activity,
                    "com.calbedor.hahaqiqu_preferences", "fontsize",
                    webSettings.getDefaultFontSize() + "");
            // The background colour defaults to opaque white. The stored string must be in a form
            // Color.parseColor accepts, such as #AARRGGBB.
            String fontStyle = SharePreferenceHelper.getString(activity,
                    "com.calbedor.hahaqiqu_preferences", "fontstyle", "#FFFFFFFF");
            webSettings.setDefaultFontSize(Integer.parseInt(fontSize));
            activity.webView.setBackgroundColor(Color.parseColor(fontStyle));
        }
        else if (msg.what == -1) {
            // Dialog 1 is dismissed only while the progress dialog is showing.
            if (activity.progressDialog.isShowing()) {
                activity.dismissDialog(1);
            }
            Toast.makeText(activity, R.string.load_error,
                    Toast.LENGTH_LONG).show();
        }
        else {
            if (activity.progressDialog.isShowing()) {
                activity.dismissDialog(1);
            }
            activity.showDialog(0);
        }
    }
}
