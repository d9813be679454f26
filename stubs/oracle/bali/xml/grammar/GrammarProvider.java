/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.GrammarProvider: the
 * grammars an XML editor uses, by namespace, and listeners told when they
 * change.
 */
package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GrammarProvider
{
  /**
   * Told when grammars are added, removed or changed.
   */
  public interface Listener
  {
    void grammarsChanged(GrammarProvider provider, Set newGrammars,
                         Set oldGrammars, Set changedGrammars);
  }

  private final List<Listener> _listeners = new CopyOnWriteArrayList<Listener>();

  /**
   * @return the grammars by target namespace (null for no namespace).
   */
  public abstract Map getGrammarMap();

  public Collection getGrammars()
  {
    Map map = getGrammarMap();
    return map == null ? Collections.EMPTY_LIST : map.values();
  }

  public void addGrammarProviderListener(Listener listener)
  {
    _listeners.add(listener);
  }

  protected void fireEvent(Set newGrammars, Set oldGrammars, Set changedGrammars)
  {
    for (Listener listener : _listeners)
      listener.grammarsChanged(this, newGrammars, oldGrammars, changedGrammars);
  }
}
