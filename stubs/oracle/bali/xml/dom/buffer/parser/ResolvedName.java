/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.buffer.parser.ResolvedName:
 * an attribute's or element's name with its namespace resolved. For a
 * namespace declaration the namespace is http://www.w3.org/2000/xmlns/ and the
 * local name "xmlns" (default) or the prefix declared.
 */
package oracle.bali.xml.dom.buffer.parser;

public class ResolvedName
{
  private final String _namespace;
  private final String _localName;

  public ResolvedName(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }
}
