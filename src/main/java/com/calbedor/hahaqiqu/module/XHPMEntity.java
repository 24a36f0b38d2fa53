/*
 * Holds the string fields shared by feed items (id, time, title, origin, image URL, description,
 * type and link). They are protected, so NewsEntity, VideoEntity and ImagesEntity can read and set
 * them directly. Every field starts null. The description has a setter but no getter at this
 * level, and getInfoUrl is final, so subclasses cannot override it.
 */
package com.calbedor.hahaqiqu.module;

import java.io.Serializable;

public class XHPMEntity implements Serializable {

	protected String uid;
	protected String time;
	protected String title;

	protected String origin;
	protected String imgUrl;
	protected String newsDesc;
	protected String type;
	
	protected String infoUrl;//链接地址
	
	public String getUid() {
		return uid;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public String getOrigin() {
		return origin;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getType() {
		return type;
	}	
	public final String getInfoUrl() {
		return infoUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setInfoUrl(String infoUrl) {
		this.infoUrl = infoUrl;
	}
	
	public void setNewsDesc(String newsDesc) {
		this.newsDesc = newsDesc;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
}
