/*
 * SAX handler that collects one NewsEntity per news element, filling its fields from child
 * elements matched case-insensitively by tag name. Text gathered by characters is trimmed at each
 * end tag and then cleared along with the current tag. startDocument must run before any other
 * callback, because it creates the list and the buffer.
 */
package unnamed;

import com.calbedor.hahaqiqu.module.NewsEntity;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class NewsXmlHandler extends XmlListHandler {

    private StringBuffer textBuffer = null;
    private List newsList = null;
    private NewsEntity currentNews;
    /**
     * Set by startElement and nulled by endElement, so an element's text is applied only at its
     * own closing tag, and the closing news tag sets no field.
     */
    private String currentTag;

    @Override
    public List getResults() {
        return this.newsList;
    }

    public void characters(char ch[], int start, int length) {
        textBuffer.append(ch, start, length);
    }

    public void endDocument() {

    }

    public void endElement(String uri, String localName, String qName) {

        String temp = this.textBuffer.toString();
        temp = temp.trim();

        if (currentNews != null) {
            if ("type".equalsIgnoreCase(currentTag)) {
                this.currentNews.setType(temp);
            } else if ("newsUuid".equalsIgnoreCase(currentTag)) {
                this.currentNews.setUid(temp);
            } else if ("bigTitle".equalsIgnoreCase(currentTag)) {
                this.currentNews.setTitle(temp);
            } else if ("pubTime".equalsIgnoreCase(currentTag)) {
                // The pubTime text is passed through TimeFormatter before it is stored.
                temp = TimeFormatter.format(temp);
                this.currentNews.setTime(temp);
            } else if ("origin".equalsIgnoreCase(currentTag)) {
                this.currentNews.setOrigin(temp);
            } else if ("newsDesc".equalsIgnoreCase(currentTag)) {
                this.currentNews.setNewsDesc(temp);
            } else if ("Content".equalsIgnoreCase(currentTag)) {
                // The parser already decodes one level of entities, so this undoes a second level:
                // source text a&amp;amp;b arrives here as a&amp;b and is stored as a&b.
                temp = temp.replaceAll("&amp;", "&");
                this.currentNews.setInfoUrl(temp);
            }
            if ("news".equalsIgnoreCase(localName)) {
                this.newsList.add(currentNews);
                // Child elements outside a news element are ignored, because currentNews is null
                // there.
                currentNews = null;
            }
        }

        this.textBuffer.delete(0, this.textBuffer.length());
        this.currentTag = null;
    }

    public void startDocument() {
        this.newsList = new ArrayList();
        this.textBuffer = new StringBuffer();
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("news".equalsIgnoreCase(localName)) {
            this.currentNews = new NewsEntity();
        }
        this.currentTag = localName;
    }
}
