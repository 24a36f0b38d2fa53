/*
 * Image item built on XHPMEntity that adds a raw list of contents. Its overrides of the inherited
 * getters and setters read and write the same base fields, but they are final, as is the class.
 * getTime and setTime are not overridden, so the base versions apply. getConCount reports 0 when
 * no list was set, instead of failing on null.
 */
package com.calbedor.hahaqiqu.module;

import java.util.List;

public final class ImagesEntity extends XHPMEntity{
	private List conList;


	@Override
	public final String getUid() {
		return uid;
	}
	@Override
	public final String getTitle() {
		return title;
	}

	@Override
	public final String getOrigin() {
		return origin;
	}

	@Override
	public final String getImgUrl() {
		return imgUrl;
	}

	@Override
	public final String getType() {
		return type;
	}

	public final List getConList() {
		return conList;
	}

	public final int getConCount() {
		return conList != null ? conList.size() : 0;
	}

	public final void setConList(List conList) {
		this.conList = conList;
	}

	@Override
	public final void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Override
	public final void setNewsDesc(String newsDesc) {
		this.newsDesc = newsDesc;
	}

	@Override
	public final void setOrigin(String origin) {
		this.origin = origin;
	}

	@Override
	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public final void setType(String type) {
		this.type = type;
	}
	@Override
	public final void setUid(String uid) {
		this.uid = uid;
	}
}
