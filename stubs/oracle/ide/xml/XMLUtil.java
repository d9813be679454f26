/*
 * Stand-in for JDeveloper's oracle.ide.xml.XMLUtil: reads the DOCTYPE and the
 * root element of a document with SAX, stopping there; no DTD is fetched.
 */
package oracle.ide.xml;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;
import org.xml.sax.helpers.AttributesImpl;

public final class XMLUtil
{
  /** @return the root element, or null when the document has none */
  public static StartElementPacket getXMLRootElement(Reader reader)
    throws IOException
  {
    final StartElementPacket sep = new StartElementPacket();
    DefaultHandler2 handler = new DefaultHandler2()
    {
      public void startDTD(String name, String publicId, String systemId)
      {
        sep.systemId = systemId;
      }

      public InputSource resolveEntity(String name, String publicId,
                                       String baseURI, String systemId)
      {
        return new InputSource(new java.io.StringReader(""));
      }

      public void startElement(String uri, String localName, String qName,
                               Attributes attributes) throws SAXException
      {
        sep.localName = localName;
        sep.attributes = new AttributesImpl(attributes);
        throw new SAXException(XMLUtil.class.getName());
      }
    };
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      SAXParser parser = factory.newSAXParser();
      parser.setProperty("http://xml.org/sax/properties/lexical-handler",
                         handler);
      parser.parse(new InputSource(reader), handler);
    }
    catch (SAXException e)
    {
      if (!XMLUtil.class.getName().equals(e.getMessage()))
        return null;
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IOException(e);
    }
    finally
    {
      reader.close();
    }
    return sep.localName == null ? null : sep;
  }
}
