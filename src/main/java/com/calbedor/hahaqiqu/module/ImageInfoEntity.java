/*
 * Serializable holder for one image's download URL and description, both starting null;
 * ImageRunnable reads the URL to fetch the image and the description to attach to its message.
 */
package com.calbedor.hahaqiqu.module;

import java.io.Serializable;

/*
 * 图片描述实体
 */
public class ImageInfoEntity implements Serializable {
	/**
	 * 图片的下载路径
	 */
	private String imgUrl = null;
	private String newsDesc = null;

	public final String getImgUrl() {
		return imgUrl;
	}

	public final String getNewsDesc() {
		return newsDesc;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setNewsDesc(String newsDesc) {
		this.newsDesc = newsDesc;
	}
	
}
