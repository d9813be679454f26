/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.ElementDef: the
 * definition of an element (its name and type) in a grammar.
 */
package oracle.bali.xml.grammar;

public class ElementDef
  implements GrammarComponent
{
  private final QualifiedName _name;
  private Type _type;

  public ElementDef(QualifiedName name, Type type)
  {
    _name = name;
    _type = type;
  }

  public QualifiedName getQualifiedName()
  {
    return _name;
  }

  public Type getType()
  {
    return _type;
  }

  public void setType(Type type)
  {
    _type = type;
  }
}
