/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlContext: what an XML
 * editor's model works in: the grammar provider and a resolver over the
 * grammars it holds at the moment.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarResolver;

public class XmlContext
{
  private GrammarProvider _grammarProvider;
  private GrammarResolver _grammarResolver;

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  public void setGrammarProvider(GrammarProvider provider)
  {
    _grammarProvider = provider;
    _grammarResolver = new GrammarResolver(provider);
  }

  public GrammarResolver getGrammarResolver()
  {
    if (_grammarResolver == null)
      _grammarResolver = new GrammarResolver(_grammarProvider);
    return _grammarResolver;
  }
}
