/*
 * Gets a list for a URL, first from an object cache file named after the encoded URL and otherwise
 * from the network. A page fetched from the network is parsed by ContentHelper, and a non-empty
 * result is written back to the cache. Codes are 1 with a list, 0 when the page or the parse
 * yields nothing, and -1 for a null URL or no network.
 */
package com.calbedor.hahaqiqu.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calbedor.hahaqiqu.util.ContentHelper;
import com.calbedor.tools.android.LogUtil;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

import unnamed.ApiUrls;
import unnamed.DataDecoder;
import unnamed.FileUtility;
import unnamed.NetworkChecker;
import unnamed.ObjectFileUtility;

/**
 * 获取列表信息
 */
public class SortRunnable extends BaseRunnable {
	private Context context;
	private List list = null;
	private String infoUrl = null;

	public SortRunnable(Context context, String infoUrl, Handler handler) {
		super(handler);
		this.context = context;
		this.infoUrl = infoUrl;
	}

	@Override
	public void run() {
		int code = 0;
		if (infoUrl == null) {
			code = -1;
			sendMessage(code, list);
		} else {
			String cacheName = ApiUrls.imageCacheDir
					+ DataDecoder.encode(infoUrl);
			// Cache stays valid for mCacheExpireTime units as judged by FileUtility.
			boolean cacheExpired = FileUtility.isCacheExpired(cacheName,
					this.mCacheExpireTime);

			if (!cacheExpired) {
				Object cached = ObjectFileUtility.readObjectFromFile(cacheName);
				// A null read falls through to deleting the file and fetching, as if the cache had
				// expired.
				if (cached != null) {
					list = (List) cached;
					code = 1;
					sendMessage(code, list);
					return;
				}
			}

			// 先删除过期缓存,再重新获取
			FileUtility.deleteFile(cacheName);

			String contents = null;
			if (NetworkChecker.isAvailable(context)) {
				try {
					contents = NetworkChecker.fetchContent(infoUrl);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// A page is used only if it is over 100 characters and contains "<html". Anything
				// else, including a failed fetch that left contents null, gives code 0.
				if (contents != null && contents.length() > 100
						&& contents.contains("<html")) {

					list = ContentHelper.parseList(contents);
					if (list != null && list.size() > 0) {
						code = 1;
						ObjectFileUtility.writeObjectToFile(list, cacheName);
					} else
						code = 0;
				} else {
					code = 0;
				}
			} else
				code = -1;

			sendMessage(code, list);
		}
	}

	@Override
	protected void sendMessage(int code, Object obj) {
		if (mHandler != null && !mStop) {
			// The branch follows obj: an empty non-null list from the parser is sent with code 0
			// and that list, while a null list gives an empty message.
			if (obj != null) {
				LogUtil.info("Message：", obj.toString());
				Message request = mHandler.obtainMessage(code, obj);
				mHandler.sendMessage(request);
			} else {
				mHandler.sendEmptyMessage(code);
			}
		}
	}

	@Override
	public void setStop(boolean stop) {
		synchronized (this) {
			this.mStop = stop;
		}
	}

}
