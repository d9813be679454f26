/*
 * Stand-in for JDeveloper's oracle.bali.xml.metadata.DerivedXmlKey: the key
 * of an element as a child of another key; it keeps the element's definition
 * that the grammar resolver finds there (in the parent element's type, else
 * among the namespace's top-level elements).
 */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public class DerivedXmlKey
  extends XmlKey
{
  private final ElementDef _def;

  private DerivedXmlKey(XmlKey parent, QualifiedName name, ElementDef def)
  {
    super(Node.ELEMENT_NODE, name.getNamespace(), name.getName(), parent);
    _def = def;
  }

  public static DerivedXmlKey createElementKey(GrammarResolver resolver, XmlKey parent,
                                               QualifiedName name)
  {
    return new DerivedXmlKey(parent, name, findElementDef(resolver, parent, name));
  }

  /**
   * @return the definition found when the key was made, or null.
   */
  public ElementDef getElementDef()
  {
    return _def;
  }

  static ElementDef findElementDef(GrammarResolver resolver, XmlKey parent,
                                   QualifiedName name)
  {
    if (resolver == null || name == null)
      return null;
    if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE)
    {
      ElementDef p = parent instanceof DerivedXmlKey ?
                     ((DerivedXmlKey)parent).getElementDef() :
                     findElementDef(resolver, parent.getParentKey(), parent.getQualifiedName());
      if (p != null && p.getType() instanceof ComplexType)
        for (ElementDef child : ((ComplexType)p.getType()).getChildElementDefs())
          if (child.getQualifiedName() == name)
            return child;
    }
    return resolver.getElementDef(name);
  }
}
