/*
 * Stand-in for JDeveloper's
 * oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration: a namespace
 * declared (default, or for a prefix) in a scope.
 */
package oracle.bali.xml.dom.buffer.parser;

public class NamespaceDeclaration
{
  private final String _uri;
  private final String _prefix;
  private final NamespaceScope _scope;

  public NamespaceDeclaration(String uri, NamespaceScope scope)
  {
    this(uri, null, scope);
  }

  public NamespaceDeclaration(String uri, String prefix, NamespaceScope scope)
  {
    _uri = uri;
    _prefix = prefix;
    _scope = scope;
  }

  public String getURI()
  {
    return _uri;
  }

  /**
   * @return the prefix, null for the default namespace.
   */
  public String getPrefix()
  {
    return _prefix;
  }

  public NamespaceScope getScope()
  {
    return _scope;
  }
}
