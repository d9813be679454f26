/*
 * Stand-in for JDeveloper's oracle.bali.xml.metadata.XmlKey: names a kind of
 * XML node for metadata look-ups: node type 0 for a document of a grammar
 * (by namespace), Node.ELEMENT_NODE for an element (qualified name, and the
 * key of the element it stands in, if known). Keys are equal when type, name
 * and the parent element's name are.
 */
package oracle.bali.xml.metadata;

import java.util.Objects;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public abstract class XmlKey
{
  private final short _nodeType;
  private final String _namespace;
  private final String _localName;
  private final XmlKey _parent;

  protected XmlKey(short nodeType, String namespace, String localName, XmlKey parent)
  {
    _nodeType = nodeType;
    _namespace = (namespace == null || namespace.length() == 0) ? null : namespace;
    _localName = localName;
    _parent = parent;
  }

  public short getNodeType()
  {
    return _nodeType;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public XmlKey getParentKey()
  {
    return _parent;
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(_namespace, _localName);
  }

  private QualifiedName _parentElementName()
  {
    return (_parent != null && _parent.getNodeType() == Node.ELEMENT_NODE) ?
           _parent.getQualifiedName() : null;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof XmlKey))
      return false;
    XmlKey k = (XmlKey)o;
    return _nodeType == k._nodeType && Objects.equals(_namespace, k._namespace) &&
           Objects.equals(_localName, k._localName) &&
           _parentElementName() == k._parentElementName();
  }

  public int hashCode()
  {
    return Objects.hash(_nodeType, _namespace, _localName, _parentElementName());
  }
}
