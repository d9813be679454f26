/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlMetadataResolver: answers
 * the editor's questions about keys of the model's document (display names,
 * simple types, children that can be created) from the grammars in use. The
 * *Impl members are the overridable answers; getShortDisplayName(Node) is the
 * entry that makes the key for a DOM node.
 */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlMetadataResolver
{
  private final MetadataEvaluator _evaluator;
  private final AbstractModel _model;

  public XmlMetadataResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    _evaluator = evaluator;
    _model = model;
  }

  public XmlContext getContext()
  {
    return _model.getContext();
  }

  /**
   * @return the short display name of a document (its grammar's) or element.
   */
  public String getShortDisplayName(Node domNode)
  {
    return getShortDisplayNameImpl(domNode, createXmlKey(domNode));
  }

  /**
   * @return the key of a DOM node: for a document, the grammar key of its
   * root element's namespace; for an element, its key under its parent's.
   */
  public XmlKey createXmlKey(Node domNode)
  {
    if (domNode instanceof Document)
    {
      Element root = ((Document)domNode).getDocumentElement();
      return ImmutableXmlKey.createGrammarKey(root == null ? null : root.getNamespaceURI());
    }
    if (domNode instanceof Element)
    {
      Node parent = domNode.getParentNode();
      String local = domNode.getLocalName() != null ? domNode.getLocalName() :
                     domNode.getNodeName();
      return DerivedXmlKey.createElementKey(_resolver(), parent == null ? null : createXmlKey(parent),
                                            QualifiedName.getQualifiedName(domNode.getNamespaceURI(), local));
    }
    return null;
  }

  public String getShortDisplayNameImpl(Node domNode, XmlKey xmlKey)
  {
    if (xmlKey == null)
      return null;
    if (xmlKey.getNodeType() == Node.ELEMENT_NODE)
      return xmlKey.getLocalName();
    Grammar g = _resolver().getGrammarForNamespace(xmlKey.getNamespace());
    if (g != null && !g.getRootElementDefs().isEmpty())
      return g.getRootElementDefs().iterator().next().getQualifiedName().getName();
    return xmlKey.getNamespace();
  }

  /**
   * @return the element definition of an element key, the grammar of a
   * grammar key, or null.
   */
  public GrammarComponent getGrammarComponent(XmlKey key)
  {
    if (key == null)
      return null;
    if (key.getNodeType() == 0)
      return _resolver().getGrammarForNamespace(key.getNamespace());
    if (key instanceof DerivedXmlKey)
      return ((DerivedXmlKey)key).getElementDef();
    return DerivedXmlKey.createElementKey(_resolver(), key.getParentKey(),
                                          key.getQualifiedName()).getElementDef();
  }

  public SimpleType getModifiedSimpleType(Node node, XmlKey attrKey, Object attributeValue)
  {
    GrammarComponent gc = getGrammarComponent(attrKey);
    if (gc instanceof ElementDef && ((ElementDef)gc).getType() instanceof SimpleType)
      return (SimpleType)((ElementDef)gc).getType();
    return null;
  }

  /**
   * @return the keys of the elements that may be created under the key: for
   * a grammar key the grammar's root elements, for an element those of its
   * type's content.
   */
  public Collection getCreateableChildrenXmlKeysImpl(DomPosition position, XmlKey parentXmlKey)
  {
    Collection<XmlKey> keys = new LinkedHashSet<XmlKey>();
    GrammarComponent gc = getGrammarComponent(parentXmlKey);
    Collection<ElementDef> defs = new ArrayList<ElementDef>();
    if (gc instanceof Grammar)
      defs = ((Grammar)gc).getRootElementDefs();
    else if (gc instanceof ElementDef && ((ElementDef)gc).getType() instanceof ComplexType)
      defs = ((ComplexType)((ElementDef)gc).getType()).getChildElementDefs();
    for (ElementDef def : defs)
      keys.add(DerivedXmlKey.createElementKey(_resolver(), parentXmlKey, def.getQualifiedName()));
    return keys;
  }

  public boolean isXmlKeyCreatableInPalette(XmlKey xmlKey)
  {
    return xmlKey.getNodeType() == Node.ELEMENT_NODE &&
           getGrammarComponent(xmlKey) instanceof ElementDef;
  }

  /**
   * @return the keys of the element's text-only children, which the editor
   * shows as attributes of the element.
   */
  public Collection getVirtualAttributeKeys(XmlKey elementKey)
  {
    List<XmlKey> keys = new ArrayList<XmlKey>();
    for (Object key : getCreateableChildrenXmlKeysImpl(null, elementKey))
      if (isTextDisplayedAsAttribute((XmlKey)key))
        keys.add((XmlKey)key);
    return keys;
  }

  /**
   * @return whether the key's element holds text only (a simple type, or a
   * complex type without child elements deriving from one).
   */
  public boolean isTextDisplayedAsAttribute(XmlKey xmlKey)
  {
    GrammarComponent gc = getGrammarComponent(xmlKey);
    Type t = gc instanceof ElementDef ? ((ElementDef)gc).getType() : null;
    for (int depth = 0; t instanceof ComplexType && depth < 32; depth++)
    {
      if (!((ComplexType)t).getChildElementDefs().isEmpty())
        return false;
      t = ((ComplexType)t).getBaseType();
    }
    return t instanceof SimpleType;
  }

  private GrammarResolver _resolver()
  {
    GrammarResolver resolver = _evaluator == null ? null : _evaluator.getGrammarResolver();
    return resolver != null ? resolver : getContext().getGrammarResolver();
  }
}
