/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.Type: the named (or
 * anonymous) type of an element in a grammar.
 */
package oracle.bali.xml.grammar;

public abstract class Type
  implements GrammarComponent
{
  private final String _namespace;

  protected Type(String namespace, String name)
  {
    _namespace = namespace;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }
}
