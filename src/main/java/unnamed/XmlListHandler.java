/*
 * Common base for the SAX handlers; it adds getResults so XmlParser can read back whatever list a
 * handler has built.
 */
package unnamed;

import java.util.List;

import org.xml.sax.helpers.DefaultHandler;

public abstract class XmlListHandler extends DefaultHandler {
	
	public abstract List getResults();
}
