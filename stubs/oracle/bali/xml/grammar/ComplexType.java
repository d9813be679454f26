/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.ComplexType: a type with
 * child elements (or attributes); knows the type it derives from and the
 * element definitions of its content.
 */
package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.List;

public class ComplexType
  extends Type
{
  private Type _baseType;
  private final List<ElementDef> _children = new ArrayList<ElementDef>();

  public ComplexType(String namespace, String name)
  {
    super(namespace, name);
  }

  public Type getBaseType()
  {
    return _baseType;
  }

  public void setBaseType(Type baseType)
  {
    _baseType = baseType;
  }

  /**
   * @return the element definitions of this type's content, its base type's
   * first.
   */
  public List<ElementDef> getChildElementDefs()
  {
    List<ElementDef> all = new ArrayList<ElementDef>();
    if (_baseType instanceof ComplexType && _baseType != this)
      all.addAll(((ComplexType)_baseType).getChildElementDefs());
    all.addAll(_children);
    return all;
  }

  public void addChildElementDef(ElementDef def)
  {
    _children.add(def);
  }
}
