/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.GrammarResolver: finds
 * the grammar of a namespace among those a provider holds now.
 */
package oracle.bali.xml.grammar;

import java.util.Map;

public class GrammarResolver
{
  private final GrammarProvider _provider;

  public GrammarResolver(GrammarProvider provider)
  {
    _provider = provider;
  }

  public Grammar getGrammarForNamespace(String namespace)
  {
    if (_provider == null)
      return null;
    Map map = _provider.getGrammarMap();
    String ns = (namespace == null || namespace.length() == 0) ? null : namespace;
    return map == null ? null : (Grammar)map.get(ns);
  }

  /**
   * @return the definition of the element of that name, looked up in its
   * namespace's grammar among the top-level elements, or null.
   */
  public ElementDef getElementDef(QualifiedName name)
  {
    Grammar g = getGrammarForNamespace(name.getNamespace());
    return g == null ? null : g.getElementDef(name.getName());
  }
}
