/*
 * Video item built on XHPMEntity that adds a playTime string, reached only through getPlayTime and
 * setPlayTime. Its other accessors override the base ones with final versions that touch the same
 * inherited fields, so it behaves like its base apart from the added field and the ban on further
 * overriding. getInfoUrl and setInfoUrl come unchanged from the base.
 */
package com.calbedor.hahaqiqu.module;

/*
 * 视频实体
 */
public final class VideoEntity extends XHPMEntity  {
	/**
	 * Stored exactly as given to setPlayTime; nothing here parses or formats it.
	 */
	private String playTime;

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
	public final String getImgUrl() {
		return imgUrl;
	}

	@Override
	public final String getType() {
		return type;
	}

	public final String getPlayTime() {
		return playTime;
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

	public final void setPlayTime(String playTime) {
		this.playTime = playTime;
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
