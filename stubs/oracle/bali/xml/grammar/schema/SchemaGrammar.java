/*
 * Stand-in for JDeveloper's XML Schema grammar: one target namespace of a
 * compiled schema. Its element definitions and types are read from the schema
 * documents: top-level elements, named types (a complex type's base and the
 * elements of its content model, following group references).
 */
package oracle.bali.xml.grammar.schema;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.XMLConstants;
import javax.xml.validation.Schema;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SchemaGrammar
  extends Grammar
{
  private static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

  private final GrammarProvider _provider;
  private final Map<String, Element> _typeDecls = new HashMap<String, Element>();
  private final Map<String, Element> _groupDecls = new HashMap<String, Element>();
  private final Map<String, Type> _types = new HashMap<String, Type>();

  SchemaGrammar(String targetNamespace, List<Element> schemaDocs, Schema schema,
                GrammarProvider provider)
  {
    super(targetNamespace);
    _provider = provider;
    Map<ElementDef, Element> globals = new HashMap<ElementDef, Element>();
    for (Element doc : schemaDocs)
    {
      for (Node n = doc.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (!_isXsd(n, null) || !((Element)n).hasAttribute("name"))
          continue;
        Element e = (Element)n;
        String name = e.getAttribute("name");
        String kind = e.getLocalName();
        if ("element".equals(kind))
        {
          ElementDef def =
            new ElementDef(QualifiedName.getQualifiedName(targetNamespace, name), null);
          addElementDef(def);
          globals.put(def, e);
        }
        else if ("complexType".equals(kind) || "simpleType".equals(kind))
          _typeDecls.put(name, e);
        else if ("group".equals(kind))
          _groupDecls.put(name, e);
      }
    }
    for (Map.Entry<ElementDef, Element> e : globals.entrySet())
      e.getKey().setType(_elementType(e.getValue()));
  }

  /**
   * @return the named type of this namespace, or null.
   */
  public Type getType(String name)
  {
    Type t = _types.get(name);
    if (t == null && _typeDecls.containsKey(name))
      t = _buildType(_typeDecls.get(name), name);
    return t;
  }

  private Type _elementType(Element decl)
  {
    if (decl.hasAttribute("type"))
      return _resolveType(decl, decl.getAttribute("type"));
    for (Node n = decl.getFirstChild(); n != null; n = n.getNextSibling())
      if (_isXsd(n, "complexType") || _isXsd(n, "simpleType"))
        return _buildType((Element)n, null);
    return null;
  }

  private Type _resolveType(Element context, String qname)
  {
    int colon = qname.indexOf(':');
    String ns = context.lookupNamespaceURI(colon < 0 ? null : qname.substring(0, colon));
    String local = qname.substring(colon + 1);
    if (XSD.equals(ns))
      return "anyType".equals(local) ? new ComplexType(XSD, local) : new SimpleType(XSD, local);
    if (Objects.equals(ns, getTargetNamespace()))
      return getType(local);
    Object g = _provider.getGrammarMap().get(ns);
    return g instanceof SchemaGrammar ? ((SchemaGrammar)g).getType(local) : null;
  }

  private Type _buildType(Element decl, String name)
  {
    if ("simpleType".equals(decl.getLocalName()))
    {
      Type t = new SimpleType(getTargetNamespace(), name);
      if (name != null)
        _types.put(name, t);
      return t;
    }
    ComplexType ct = new ComplexType(getTargetNamespace(), name);
    if (name != null)
      _types.put(name, ct);
    Element content = decl;
    for (Node n = decl.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (_isXsd(n, "complexContent") || _isXsd(n, "simpleContent"))
      {
        for (Node d = n.getFirstChild(); d != null; d = d.getNextSibling())
        {
          if (_isXsd(d, "extension") || _isXsd(d, "restriction"))
          {
            content = (Element)d;
            ct.setBaseType(_resolveType(content, content.getAttribute("base")));
          }
        }
      }
    }
    _addParticles(ct, content);
    return ct;
  }

  private void _addParticles(ComplexType ct, Element parent)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!_isXsd(n, null))
        continue;
      Element e = (Element)n;
      String kind = e.getLocalName();
      if ("element".equals(kind))
        ct.addChildElementDef(_localElement(e));
      else if ("sequence".equals(kind) || "choice".equals(kind) || "all".equals(kind))
        _addParticles(ct, e);
      else if ("group".equals(kind) && e.hasAttribute("ref"))
      {
        String ref = e.getAttribute("ref");
        Element group = _groupDecls.get(ref.substring(ref.indexOf(':') + 1));
        if (group != null)
          _addParticles(ct, group);
      }
    }
  }

  private ElementDef _localElement(Element decl)
  {
    if (decl.hasAttribute("ref"))
    {
      String ref = decl.getAttribute("ref");
      int colon = ref.indexOf(':');
      String ns = decl.lookupNamespaceURI(colon < 0 ? null : ref.substring(0, colon));
      Grammar g = Objects.equals(ns, getTargetNamespace()) ? this :
                  (Grammar)_provider.getGrammarMap().get(ns);
      ElementDef def = g == null ? null : g.getElementDef(ref.substring(colon + 1));
      if (def != null)
        return def;
      return new ElementDef(QualifiedName.getQualifiedName(ns, ref.substring(colon + 1)), null);
    }
    Element schema = decl.getOwnerDocument().getDocumentElement();
    boolean qualified = "qualified".equals(decl.getAttribute("form")) ||
      (!decl.hasAttribute("form") &&
       "qualified".equals(schema.getAttribute("elementFormDefault")));
    QualifiedName name = QualifiedName.getQualifiedName(
      qualified ? getTargetNamespace() : null, decl.getAttribute("name"));
    return new ElementDef(name, _elementType(decl));
  }

  private static boolean _isXsd(Node n, String localName)
  {
    return n instanceof Element && XSD.equals(n.getNamespaceURI()) &&
           (localName == null || localName.equals(n.getLocalName()));
  }
}
