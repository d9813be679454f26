/*
 * Stand-in for JDeveloper's
 * oracle.bali.xml.dom.buffer.parser.DocumentScannerScope: where the scanner
 * is: the namespace scope of the element being read.
 */
package oracle.bali.xml.dom.buffer.parser;

public class DocumentScannerScope
{
  private final NamespaceScope _namespaceScope;

  public DocumentScannerScope(NamespaceScope namespaceScope)
  {
    _namespaceScope = namespaceScope;
  }

  public NamespaceScope getNamespaceScope()
  {
    return _namespaceScope;
  }
}
