/*
 * Stand-in for JDeveloper's oracle.bali.xml.metadata.ImmutableXmlKey: a key
 * made from a name alone (no parent).
 */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public class ImmutableXmlKey
  extends XmlKey
{
  private ImmutableXmlKey(short nodeType, String namespace, String localName)
  {
    super(nodeType, namespace, localName, null);
  }

  public static ImmutableXmlKey createElementKey(QualifiedName name)
  {
    return new ImmutableXmlKey(Node.ELEMENT_NODE, name.getNamespace(), name.getName());
  }

  /**
   * @return the key (node type 0) of a document in that namespace's grammar.
   */
  public static ImmutableXmlKey createGrammarKey(String namespace)
  {
    return new ImmutableXmlKey((short)0, namespace, null);
  }
}
