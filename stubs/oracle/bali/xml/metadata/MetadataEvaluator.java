/*
 * Stand-in for JDeveloper's oracle.bali.xml.metadata.MetadataEvaluator: what
 * metadata is evaluated against: the provider and the grammars in use.
 */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.GrammarResolver;

public interface MetadataEvaluator
{
  GrammarResolver getGrammarResolver();
}
