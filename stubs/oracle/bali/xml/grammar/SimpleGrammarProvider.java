/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.SimpleGrammarProvider: a
 * provider holding the grammars added to it, one per target namespace.
 */
package oracle.bali.xml.grammar;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SimpleGrammarProvider
  extends GrammarProvider
{
  private final Map<String, Grammar> _grammars =
    Collections.synchronizedMap(new LinkedHashMap<String, Grammar>());

  public Map getGrammarMap()
  {
    return Collections.unmodifiableMap(_grammars);
  }

  public void addGrammar(Grammar grammar)
    throws GrammarException
  {
    if (grammar == null)
      throw new GrammarException("No grammar to add");
    Grammar old = _grammars.put(grammar.getTargetNamespace(), grammar);
    fireEvent(Collections.singleton(grammar),
              old == null ? null : Collections.singleton(old), null);
  }

  public void removeGrammar(Grammar grammar)
  {
    if (grammar != null &&
        _grammars.get(grammar.getTargetNamespace()) == grammar)
    {
      _grammars.remove(grammar.getTargetNamespace());
      fireEvent(null, Collections.singleton(grammar), null);
    }
  }
}
