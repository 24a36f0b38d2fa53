/*
 * Applies a history article load result on the handler's thread. Dialog 1 is closed first if the
 * progress dialog is up. A what of 1 shows the HTML from obj and styles it from saved preferences,
 * -1 shows a load-error toast, and any other code opens dialog 0.
 */
package com.calbedor.hahaqiqu;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.calbedor.tools.android.SharePreferenceHelper;

final class HistoryNewsHandler extends Handler
{
    final HistoryNewsActivity activity;

    HistoryNewsHandler(HistoryNewsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        if (activity.progressDialog.isShowing()) {
            activity.dismissDialog(1);
        }
        if(msg.what == 1) {
            // This uses about:blank as the base URL, so relative links in the HTML resolve against
            // an empty page.
            activity.webView.loadDataWithBaseURL("about:blank",
                msg.obj.toString(), "text/html", "utf-8", null);
            WebSettings webSettings = activity.webView.getSettings();
            // The saved font size falls back to the WebView's current default and must parse as an
            // integer.
            String fontSize = SharePreferenceHelper.getString(activity,
                            "com.calbedor.hahaqiqu_preferences", "fontsize",
                            webSettings.getDefaultFontSize() + "");
            // The background defaults to opaque white, and the stored string must be a colour that
            // Color.parseColor can read.
            String fontStyle = SharePreferenceHelper.getString(activity,
                    "com.calbedor.hahaqiqu_preferences", "fontstyle", "#FFFFFFFF");
            webSettings.setDefaultFontSize(Integer.parseInt(fontSize));
            activity.webView.setBackgroundColor(Color.parseColor(fontStyle));
        }
        else if (msg.what == -1) {
            Toast.makeText(activity, R.string.load_error,
                    Toast.LENGTH_LONG).show();
        }
        else {
            activity.showDialog(0);
        }
    }
}
