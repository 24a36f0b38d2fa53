/*
 * Downloads XML from a URL, parses it with an XmlParser wrapped around the given XmlListHandler,
 * and posts the outcome to the handler. Code 1 carries the parsed list. Every other code arrives
 * as an empty message: 0 for empty content or an empty list, -1 with no network, -4 or -5 on
 * errors, or a code from the parser.
 */
package com.calbedor.hahaqiqu.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

import unnamed.NetworkChecker;
import unnamed.XmlListHandler;
import unnamed.XmlParser;

/**
 * 获取列表信息
 */
public class ListRunnable extends BaseRunnable {
	private final String Tag = "ListRunnable: ";
	private Context context;

	private XmlParser parser;

	private String listUrl;

	public ListRunnable(Context context, XmlListHandler listHandler, String url, Handler handler) {
		super(handler);
		this.context = context;

		listUrl = url;

		parser = new XmlParser(listHandler);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void run() {
		List resultList = null;
		int code = 0;

		if (NetworkChecker.isAvailable(context)) {
			try {
				String xmlString = NetworkChecker.fetchContent(listUrl);
				if (xmlString != null && !xmlString.equals("")) {

					// A non-zero parse result is sent unchanged as the message code. Only 0 goes
					// on to check the results, so 0 with three parsed items becomes 1.
					code = parser.parse(xmlString);
					if (code == 0) {
						resultList = parser.getResults();

						if (resultList != null && resultList.size() > 0)
							code = 1;
						else
							code = 0;
					}
				}
			} catch (ClientProtocolException e) {
				// ClientProtocolException is a subclass of IOException, so its catch must stay
				// first for the separate -5 code to be reachable.
				code = -5;
			} catch (IOException e) {
				code = -4;
			}
		} else {
			code = -1;
		}

		sendMessage(code, resultList);
	}

	@Override
	protected void sendMessage(int code, Object obj) {
		if (code == 1) {
			Message request = mHandler.obtainMessage(code, obj);
			mHandler.sendMessage(request);
		} else {
			mHandler.sendEmptyMessage(code);
		}
	}

	@Override
	public void setStop(boolean stop) {
		mStop = stop;
	}
}
