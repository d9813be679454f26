/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlMetadataEvaluator: the
 * metadata evaluator of a model.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlMetadataEvaluator
  implements MetadataEvaluator
{
  private final GrammarResolver _grammarResolver;

  public XmlMetadataEvaluator(MetadataProvider provider, GrammarProvider grammarProvider,
                              GrammarResolver grammarResolver, AbstractModel model)
  {
    _grammarResolver = grammarResolver;
  }

  public GrammarResolver getGrammarResolver()
  {
    return _grammarResolver;
  }
}
