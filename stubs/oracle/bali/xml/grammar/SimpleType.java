/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.SimpleType: a text-only
 * type.
 */
package oracle.bali.xml.grammar;

public class SimpleType
  extends Type
{
  public SimpleType(String namespace, String name)
  {
    super(namespace, name);
  }
}
