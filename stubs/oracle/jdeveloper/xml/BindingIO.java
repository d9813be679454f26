/*
 * Stand-in for JDeveloper's oracle.jdeveloper.xml.BindingIO: reads a
 * descriptor into a namespace-aware DOM (an external DTD is not fetched),
 * binds its root with the XMLBinding the subclass picks for the document,
 * and writes the document back keeping its DOCTYPE.
 */
package oracle.jdeveloper.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.marshal.xml.Object2DomException;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class BindingIO
{
  private Document _document;

  /** The subclass picks the binding for the document that was read. */
  protected abstract XMLBinding getBinding(Document document);

  /**
   * Parses the descriptor at url and binds its root.
   * @throws Object2DomException chaining an XMLParseException if the file
   *         is not well-formed
   */
  public Object read(URL url) throws IOException
  {
    final List<SAXParseException> errors = new ArrayList<SAXParseException>();
    Document document;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      DocumentBuilder builder = factory.newDocumentBuilder();
      // the DOCTYPE stays in the document, its DTD is not fetched
      builder.setEntityResolver(new EntityResolver()
      {
        public InputSource resolveEntity(String publicId, String systemId)
        {
          return new InputSource(new StringReader(""));
        }
      });
      builder.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e)
        {
          errors.add(e);
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
          errors.add(e);
          throw e;
        }
      });
      InputStream in = url.openStream();
      try
      {
        InputSource source = new InputSource(in);
        source.setSystemId(url.toString());
        document = builder.parse(source);
      }
      finally
      {
        in.close();
      }
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e);
    }
    catch (SAXException e)
    {
      if (errors.isEmpty())
      {
        errors.add(new SAXParseException(e.getMessage(), null));
      }
      document = null;
    }
    if (!errors.isEmpty())
    {
      SAXParseException first = errors.get(0);
      throw new Object2DomException(url + ":" + first.getLineNumber() + ": " +
                                    first.getMessage(),
                                    new XMLParseException(errors));
    }
    return bind(document);
  }

  /** Binds the document's root the same way and remembers the document. */
  public Object bind(Document document)
  {
    _document = document;
    return getBinding(document).bind(document.getDocumentElement(), null);
  }

  public Document getDocument()
  {
    return _document;
  }

  /** Writes the document last read or bound, keeping its DOCTYPE; out is to encode UTF-8. */
  public void write(Writer out) throws IOException
  {
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      DocumentType doctype = _document.getDoctype();
      if (doctype != null && doctype.getSystemId() != null)
      {
        if (doctype.getPublicId() != null)
        {
          transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC,
                                        doctype.getPublicId());
        }
        transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM,
                                      doctype.getSystemId());
      }
      // the declaration is written here, on a line of its own
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
      transformer.transform(new DOMSource(_document), new StreamResult(out));
      out.flush();
    }
    catch (TransformerException e)
    {
      throw new IOException(e);
    }
  }
}
