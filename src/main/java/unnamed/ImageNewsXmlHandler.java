/*
 * SAX handler that turns news elements into ImagesEntity objects, each carrying a list of
 * ImageInfoEntity built from its con elements. startElement opens a new entity and records the
 * current tag, characters collects text, and endElement stores the trimmed text in the field named
 * by that tag before clearing the buffer and the tag. startDocument must run first, because it
 * creates the lists and the buffer that the other callbacks use.
 */
package unnamed;

import com.calbedor.hahaqiqu.module.ImageInfoEntity;
import com.calbedor.hahaqiqu.module.ImagesEntity;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ImageNewsXmlHandler extends XmlListHandler {

    private StringBuffer textBuffer = null;
    /**
     * Finished ImagesEntity objects, returned by getResults; this stays null until a document has
     * started.
     */
    private List images = null;
    /**
     * The con entries collected for the news element that is still open.
     */
    private List imageInfos = null;
    private ImagesEntity currentImage;
    private ImageInfoEntity currentImageInfo;
    /**
     * Name of the most recent start tag, cleared at each end tag, so a closing news or con tag
     * sees null and sets no field.
     */
    private String currentTag;

    @Override
    public List getResults() {
        return this.images;
    }

    public void characters(char ch[], int start, int length) {
        textBuffer.append(ch, start, length);
    }

    public void endDocument() {

    }

    public void endElement(String uri, String localName, String qName) {

        String temp = this.textBuffer.toString();
        // This pattern only removes the exact sequence of whitespace, newline and tab; trim handles
        // the ends.
        temp = temp.replaceAll("\\s\\n\\t", "").trim();

        // The news branch runs before the con branch, so a tag such as type inside a con also sets
        // the enclosing news field; the names img and image keep the two image URLs apart.
        if (currentImage != null) {
            if ("type".equalsIgnoreCase(currentTag)) {
                currentImage.setType(temp);
            } else if ("newsUuid".equalsIgnoreCase(currentTag)) {
                currentImage.setUid(temp);
            } else if ("bigTitle".equalsIgnoreCase(currentTag)) {
                currentImage.setTitle(temp);
            } else if ("pubTime".equalsIgnoreCase(currentTag)) {
                temp = TimeFormatter.format(temp);
                currentImage.setTime(temp);
            } else if ("origin".equalsIgnoreCase(currentTag)) {
                currentImage.setOrigin(temp);
            } else if ("img".equalsIgnoreCase(currentTag)) {
                currentImage.setImgUrl(temp);
            }
            if ("news".equalsIgnoreCase(localName)) {
                // The infos are copied before imageInfos is cleared below, because handing over
                // the shared list itself would empty the entity's list too.
                List cons = new ArrayList();
                cons.addAll(imageInfos);
                currentImage.setConList(cons);
                images.add(currentImage);

                // A con outside any news has no owner here, so its info stays in imageInfos and is
                // attached to the next news.
                imageInfos.clear();
                currentImage = null;
            }
        }

        if (currentImageInfo != null) {
            if ("image".equalsIgnoreCase(currentTag)) {
                currentImageInfo.setImgUrl(temp);
            } else if ("picDesc".equalsIgnoreCase(currentTag)) {
                currentImageInfo.setNewsDesc(temp);
            }
            if ("con".equalsIgnoreCase(localName)) {
                imageInfos.add(currentImageInfo);
                currentImageInfo = null;
            }
        }

        // Text between elements also reaches the buffer, and clearing it here keeps one element's
        // text from leaking into the next.
        this.textBuffer.delete(0, this.textBuffer.length());
        this.currentTag = null;
    }

    public void startDocument() {
        this.images = new ArrayList();
        this.imageInfos = new ArrayList();
        this.textBuffer = new StringBuffer();
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("news".equalsIgnoreCase(localName)) {
            this.currentImage = new ImagesEntity();
        } else if ("con".equalsIgnoreCase(localName)) {
            this.currentImageInfo = new ImageInfoEntity();
        }
        this.currentTag = localName;
    }
}
