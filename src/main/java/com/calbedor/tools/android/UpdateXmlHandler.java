/*
 * SAX handler that picks the description, downloadurl and md5 element texts from the update reply
 * for CheckUpdateThread to read after parsing. startElement records the element name, characters
 * buffers text, and endElement stores the trimmed buffer under that name, then resets both.
 */
package com.calbedor.tools.android;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class UpdateXmlHandler extends DefaultHandler {
	final CheckUpdateThread thread;
	String currentTag = null;
	StringBuilder text = new StringBuilder();
	String description = null;
	String downloadUrl = null;
	String md5 = null;

	UpdateXmlHandler(final CheckUpdateThread thread) {
		super();
		this.thread = thread;
	}

	public final String getDescription() {
		return this.description;
	}

	public final String getDownloadUrl() {
		return this.downloadUrl;
	}

	public final String getMd5() {
		return this.md5;
	}

	public final void characters(final char[] ch, final int start, final int length) throws SAXException {
		super.characters(ch, start, length);
		// Text accumulates across calls because a parser may split one element's text into several
		// chunks.
		text.append(ch, start, length);
	}

	public final void endElement(final String uri, final String localName, final String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		// Only the first end tag after a start acts, since currentTag is then cleared; e.g. for
		// <update><md5>abc</md5></update>, closing md5 stores abc and closing update does nothing.
		if ((this.currentTag != null) && (localName != null)) {
			String tempString = this.text.toString().trim();
			if (this.currentTag.equals("description")) {
				this.description = tempString;
			} else if (this.currentTag.equals("downloadurl")) {
				this.downloadUrl = tempString;
			} else if (this.currentTag.equals("md5")) {
				this.md5 = tempString;
			}
			this.text.setLength(0);
			this.currentTag = null;
		}
	}

	public final void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		this.currentTag = localName;
	}
}
