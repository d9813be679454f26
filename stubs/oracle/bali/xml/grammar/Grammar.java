/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.Grammar: the definitions
 * of one namespace (a DTD's or an XML Schema's), with its top-level elements.
 */
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Grammar
  implements GrammarComponent
{
  private final String _targetNamespace;
  private final Map<String, ElementDef> _elements =
    new LinkedHashMap<String, ElementDef>();

  protected Grammar(String targetNamespace)
  {
    _targetNamespace = targetNamespace;
  }

  public String getTargetNamespace()
  {
    return _targetNamespace;
  }

  /**
   * @return the top-level definition of the element of that local name, or
   * null.
   */
  public ElementDef getElementDef(String localName)
  {
    return _elements.get(localName);
  }

  /**
   * @return the elements that may stand as a document's root.
   */
  public Collection<ElementDef> getRootElementDefs()
  {
    return Collections.unmodifiableCollection(_elements.values());
  }

  protected void addElementDef(ElementDef def)
  {
    _elements.put(def.getQualifiedName().getName(), def);
  }
}
