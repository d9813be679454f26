/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.schema.SchemaGrammarProvider:
 * a provider of XML Schema grammars. addSchema compiles a schema with the
 * JDK's SchemaFactory, includes and imports resolved through the
 * EntityResolver it was given (relative ids against their base first); only
 * file: and jar: resources are ever read, nothing from the network. Each
 * target namespace of the schema documents read becomes a SchemaGrammar
 * (a chameleon include's is the first document's).
 */
package oracle.bali.xml.grammar.schema;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleGrammarProvider;

import org.w3c.dom.Element;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class SchemaGrammarProvider
  extends SimpleGrammarProvider
{
  private static final String LOCAL_ONLY = "file,jar";

  private final EntityResolver _entityResolver;

  public SchemaGrammarProvider(EntityResolver entityResolver)
  {
    _entityResolver = entityResolver;
  }

  public void addSchema(URL schemaURL)
    throws GrammarException
  {
    try
    {
      final List<String> read = new ArrayList<String>();
      read.add(schemaURL.toExternalForm());
      final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      final DOMImplementationLS ls =
        (DOMImplementationLS)dbf.newDocumentBuilder().getDOMImplementation();

      SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
      sf.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, LOCAL_ONLY);
      sf.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, LOCAL_ONLY);
      sf.setErrorHandler(new DefaultHandler()
      {
        public void error(SAXParseException e)
          throws SAXException
        {
          throw e;
        }
      });
      sf.setResourceResolver(new LSResourceResolver()
      {
        public LSInput resolveResource(String type, String namespace, String publicId,
                                       String systemId, String baseURI)
        {
          LSInput input = ls.createLSInput();
          input.setPublicId(publicId);
          input.setBaseURI(baseURI);
          input.setSystemId(_resolve(publicId, systemId, baseURI));
          if (XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(type) && input.getSystemId() != null)
            read.add(input.getSystemId());
          return input;
        }
      });
      Schema schema = sf.newSchema(new StreamSource(read.get(0)));

      // each namespace of the documents read becomes a grammar
      Map<String, List<Element>> byNamespace = new LinkedHashMap<String, List<Element>>();
      String first = null;
      for (String systemId : new LinkedHashSet<String>(read))
      {
        Element root = dbf.newDocumentBuilder().parse(systemId).getDocumentElement();
        String tns = root.hasAttribute("targetNamespace") ?
                     root.getAttribute("targetNamespace") : first;
        if (first == null)
          first = tns;
        if (!byNamespace.containsKey(tns))
          byNamespace.put(tns, new ArrayList<Element>());
        byNamespace.get(tns).add(root);
      }
      for (Map.Entry<String, List<Element>> e : byNamespace.entrySet())
        addGrammar(new SchemaGrammar(e.getKey(), e.getValue(), schema, this));
    }
    catch (Exception e)
    {
      throw new GrammarException("Cannot compile schema " + schemaURL + ": " +
                                 e.getMessage(), e);
    }
  }

  /**
   * @return the system id that the entity resolver gives for the (made
   * absolute) system id, else the absolute system id itself.
   */
  private String _resolve(String publicId, String systemId, String baseURI)
  {
    if (systemId == null)
      return null;
    String absolute = systemId;
    try
    {
      if (baseURI != null)
        absolute = new URL(new URL(baseURI), systemId).toExternalForm();
      if (_entityResolver != null)
      {
        InputSource source = _entityResolver.resolveEntity(publicId, absolute);
        if (source != null && source.getSystemId() != null)
          return source.getSystemId();
      }
    }
    catch (IOException e)
    {
    }
    catch (SAXException e)
    {
    }
    return absolute;
  }
}
