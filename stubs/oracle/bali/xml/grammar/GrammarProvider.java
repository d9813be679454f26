/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.GrammarProvider: the
 * grammars an XML editor uses, by namespace. Nothing here listens to their
 * changes, so fireEvent tells no one.
 */
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class GrammarProvider
{
  /**
   * @return the grammars by target namespace (null for no namespace).
   */
  public abstract Map getGrammarMap();

  public Collection getGrammars()
  {
    Map map = getGrammarMap();
    return map == null ? Collections.EMPTY_LIST : map.values();
  }

  protected void fireEvent(Set newGrammars, Set oldGrammars, Set changedGrammars)
  {
  }
}
