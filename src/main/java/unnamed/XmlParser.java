/*
 * Parses an XML string with a SAX reader driven by one XmlListHandler, and keeps the handler's
 * result list. parse reports the outcome as a status code, and getResults then returns the list
 * from the last successful parse.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

@SuppressWarnings({ "rawtypes" })
public final class XmlParser {

	protected XmlListHandler handler;
	// Stays null until a parse succeeds, and keeps the previous list when a later parse fails.
	protected List results = null;
	
	public XmlParser() {}
	
	public XmlParser(XmlListHandler handler) {
		this.handler = handler;
	}
	
	public final int parse(String xmlStr) {
        // The handler's startDocument resets its lists, so one handler can serve several parse
        // calls.
        StringReader sr = new StringReader(xmlStr);  
        InputSource is = new InputSource(sr);  
        SAXParserFactory factory = SAXParserFactory.newInstance();  
        // the handlers match on localName, which a parser fills in only when namespace aware
        factory.setNamespaceAware(true);
        try {  
            XMLReader reader = factory.newSAXParser().getXMLReader();  
            // do not resolve external entities; ignored where the parser lacks these features
            try {
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
            }
            reader.setContentHandler(handler);
            reader.parse(is);
            // The handler's list itself is kept here, not a copy.
            this.results = handler.getResults();
        } catch (ParserConfigurationException e) {  
            e.printStackTrace();  
            return -2;
        } catch (SAXException e) {  
            e.printStackTrace();  
            return -3;
        } catch (IOException e) {  
            e.printStackTrace();  
            return -4;
        }  
		return 0;
	}
	
	public final List getResults() {
		return this.results;
	}
}
