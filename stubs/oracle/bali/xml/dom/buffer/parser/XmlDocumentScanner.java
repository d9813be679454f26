/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner:
 * reads a document with SAX (namespace processing off, so the scanner sees
 * the xmlns attributes itself; no external DTD or entity fetched) into a DOM
 * document. Each attribute of an element goes to postProcessAttribute, the
 * namespace declarations first; only the declarations it keeps are applied
 * to the element and its content, and kept as xmlns attributes.
 */
package oracle.bali.xml.dom.buffer.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.bali.xml.dom.whitespace.WhitespaceHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class XmlDocumentScanner
  implements DocumentScanner
{
  private static final String XMLNS = XMLConstants.XMLNS_ATTRIBUTE_NS_URI;

  public Document scan(Reader reader, WhitespaceHandler whitespace)
    throws IOException, SAXException
  {
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(false);
      factory.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      SAXParser parser = factory.newSAXParser();
      Builder builder = new Builder(whitespace,
        DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", builder);
      parser.parse(new InputSource(reader), builder);
      return builder._document;
    }
    catch (ParserConfigurationException e)
    {
      throw new SAXException(e);
    }
  }

  /**
   * Hands on an attribute read. The default declares each namespace
   * (attributes in http://www.w3.org/2000/xmlns/) in the element's scope.
   */
  protected void postProcessAttribute(ResolvedName attributeName, String attributeValue,
                                      NamespaceDeclarations namespaceDecls,
                                      DocumentScannerScope scannerScope)
  {
    if (XMLNS.equals(attributeName.getNamespace()) && attributeValue != null)
    {
      String local = attributeName.getLocalName();
      namespaceDecls.addNamespaceDeclaration(
        "xmlns".equals(local) ?
        new NamespaceDeclaration(attributeValue, scannerScope.getNamespaceScope()) :
        new NamespaceDeclaration(attributeValue, local, scannerScope.getNamespaceScope()));
    }
  }

  private static String _prefix(String qName)
  {
    int colon = qName.indexOf(':');
    return colon < 0 ? null : qName.substring(0, colon);
  }

  private static String _local(String qName)
  {
    return qName.substring(qName.indexOf(':') + 1);
  }

  private class Builder
    extends DefaultHandler2
  {
    private final WhitespaceHandler _whitespace;
    private final Deque<Node> _parents = new ArrayDeque<Node>();
    private final Deque<NamespaceScope> _scopes = new ArrayDeque<NamespaceScope>();
    private final Document _document;
    private final StringBuilder _text = new StringBuilder();

    Builder(WhitespaceHandler whitespace, Document document)
    {
      _whitespace = whitespace;
      _document = document;
      _parents.push(document);
    }

    public void startDTD(String name, String publicId, String systemId)
    {
      _document.appendChild(
        _document.getImplementation().createDocumentType(name, publicId, systemId));
    }

    public InputSource resolveEntity(String name, String publicId, String baseURI,
                                     String systemId)
    {
      return new InputSource(new java.io.StringReader(""));
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs)
      throws SAXException
    {
      _flushText();
      Node parent = _parents.peek();
      NamespaceScope scope = new NamespaceScope(_scopes.peek());
      DocumentScannerScope scannerScope = new DocumentScannerScope(scope);
      NamespaceDeclarations decls = new NamespaceDeclarations();
      for (int i = 0; i < attrs.getLength(); i++)
      {
        String name = attrs.getQName(i);
        if ("xmlns".equals(name) || "xmlns".equals(_prefix(name)))
          postProcessAttribute(new ResolvedName(XMLNS, _local(name)),
                               attrs.getValue(i), decls, scannerScope);
      }
      for (NamespaceDeclaration decl : decls.getNamespaceDeclarations())
        (decl.getScope() != null ? decl.getScope() : scope).declare(decl.getPrefix(), decl.getURI());

      String ns = scope.getNamespaceURI(_prefix(qName));
      Element e = _document.createElementNS(ns, ns == null ? _local(qName) : qName);
      for (NamespaceDeclaration decl : decls.getNamespaceDeclarations())
        e.setAttributeNS(XMLNS, decl.getPrefix() == null ? "xmlns" : "xmlns:" + decl.getPrefix(),
                         decl.getURI());
      for (int i = 0; i < attrs.getLength(); i++)
      {
        String name = attrs.getQName(i);
        if ("xmlns".equals(name) || "xmlns".equals(_prefix(name)))
          continue;
        String prefix = _prefix(name);
        String attrNs = prefix == null ? null : scope.getNamespaceURI(prefix);
        postProcessAttribute(new ResolvedName(attrNs, _local(name)), attrs.getValue(i),
                             decls, scannerScope);
        e.setAttributeNS(attrNs, attrNs == null ? _local(name) : name, attrs.getValue(i));
      }
      parent.appendChild(e);
      _parents.push(e);
      _scopes.push(scope);
    }

    public void endElement(String uri, String localName, String qName)
    {
      _flushText();
      _parents.pop();
      _scopes.pop();
    }

    public void characters(char[] ch, int start, int length)
    {
      _text.append(ch, start, length);
    }

    private void _flushText()
    {
      Node parent = _parents.peek();
      String text = _text.toString();
      _text.setLength(0);
      if (_whitespace != null && text.length() > 0)
        text = _whitespace.handleText(text);
      if (text != null && text.length() > 0 && parent != _document)
        parent.appendChild(_document.createTextNode(text));
    }
  }
}
