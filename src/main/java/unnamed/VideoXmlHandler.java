/*
 * SAX handler that builds one VideoEntity for each news element, setting fields such as title,
 * image, description, link and play time from child elements whose names match case-insensitively.
 * characters gathers text, and endElement trims it, applies it according to the last start tag,
 * then clears the buffer and the tag. startDocument must run first, because it creates the list
 * and the buffer.
 */
package unnamed;

import com.calbedor.hahaqiqu.module.VideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class VideoXmlHandler  extends XmlListHandler{
	private StringBuffer textBuffer = null;
	private List videoList = null;
	private VideoEntity currentVideo;
	/**
	 * Name of the last start tag; it is nulled at every end tag, so the closing news tag sets no
	 * field.
	 */
	private String currentTag;

	@Override
	public List getResults() {
		return this.videoList;
	}
	
	@Override
	public void characters(char[] ch, int start, int length) {
		this.textBuffer.append(ch, start, length);
	}

	@Override
	public void endDocument() {

	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String temp = this.textBuffer.toString();
		temp = temp.trim();

		if (this.currentVideo != null) {
			if ("type".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setType(temp);
			} else if ("newsUuid".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setUid(temp);
			} else if ("bigTitle".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setTitle(temp);
			} else if ("pubTime".equalsIgnoreCase(this.currentTag)) {
				// The publication time is reformatted by TimeFormatter before it is stored.
				temp = TimeFormatter.format(temp);
				this.currentVideo.setTime(temp);
			} else if ("origin".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setOrigin(temp);
			} else if("img".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setImgUrl(temp);
			} else if ("newsDesc".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setNewsDesc(temp);
			} else if ("newsUrl".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setInfoUrl(temp);
			} else if ("playTime".equalsIgnoreCase(this.currentTag)) {
				this.currentVideo.setPlayTime(temp);
			}
			// Only a closing news tag adds the entity; fields seen outside any news are dropped,
			// since currentVideo is null there.
			if ("news".equalsIgnoreCase(localName)) {
				this.videoList.add(currentVideo);
				currentVideo = null;
			}
		}
		// Whitespace between elements also lands in the buffer, so the buffer is emptied after
		// every end tag.
		this.textBuffer.delete(0, this.textBuffer.length());
		this.currentTag = null;
	}

	@Override
	public void startDocument() {
		this.videoList = new ArrayList();
		this.textBuffer = new StringBuffer();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if ("news".equalsIgnoreCase(localName)) {
			this.currentVideo = new VideoEntity();
		} 
		this.currentTag = localName;
	}
}
