/*
 * Hides the news detail screen's loading dialog once its WebView reports load progress of 100.
 */
package com.calbedor.hahaqiqu;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DetailNewsChromeClient extends WebChromeClient {
    final DetailNewsActivity activity;

    DetailNewsChromeClient(DetailNewsActivity detailNewsActivity) {
        this.activity = detailNewsActivity;
    }

   	public final void onProgressChanged(WebView webView, int progress) {
   		if(progress==100){
   			// The isShowing check stops dismissDialog(1) from running again if progress reaches
   			// 100 after the dialog is gone.
   			if(activity.progressDialog.isShowing()){
   				activity.dismissDialog(1);
   			}
   		}
    }
}
