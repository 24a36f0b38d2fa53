/*
 * Serializable title and URL pair with no setters: only the two-argument constructor sets them,
 * and the no-argument one leaves both null.
 */
package com.calbedor.hahaqiqu.module;

import java.io.Serializable;

/*
 * 资讯实体
 */
public class BaiduNewsEntity implements Serializable {
	private String title;
	private String url;

	public BaiduNewsEntity() {}
	
	public BaiduNewsEntity(String title, String url) {
		this.title = title;
		this.url = url;
	}
	public final String getTitle() {
		return title;
	}
	
	public final String getUrl() {
		return url;
	}
}
