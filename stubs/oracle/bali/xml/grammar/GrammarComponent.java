/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.GrammarComponent: a part
 * of a grammar (element definition, type) and the namespace it belongs to.
 */
package oracle.bali.xml.grammar;

public interface GrammarComponent
{
}
