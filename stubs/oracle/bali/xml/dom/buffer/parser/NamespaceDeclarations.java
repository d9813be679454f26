/*
 * Stand-in for JDeveloper's
 * oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations: the namespace
 * declarations the scanner keeps for an element.
 */
package oracle.bali.xml.dom.buffer.parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NamespaceDeclarations
{
  private final List<NamespaceDeclaration> _decls = new ArrayList<NamespaceDeclaration>();

  public void addNamespaceDeclaration(NamespaceDeclaration decl)
  {
    _decls.add(decl);
  }

  public List<NamespaceDeclaration> getNamespaceDeclarations()
  {
    return Collections.unmodifiableList(_decls);
  }
}
