/*
 * Article item built on XHPMEntity that adds no fields. It overrides the base accessors with final
 * versions that read and write the same inherited fields. getImgUrl, setImgUrl, getInfoUrl and
 * setInfoUrl are not overridden here, so the base versions are used.
 */
package com.calbedor.hahaqiqu.module;

/*
 * 文章实体
 */
public final class NewsEntity extends XHPMEntity {

	@Override
	public final String getUid() {
		return uid;
	}
	@Override
	public final String getTime() {
		return time;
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
	public final String getType() {
		return type;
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
	public final void setTime(String time) {
		this.time = time;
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
