/*
 * Stand-in for JDeveloper's namespace scope of the document scanner: the
 * prefixes declared on an element, falling back on the enclosing element's.
 */
package oracle.bali.xml.dom.buffer.parser;

import java.util.HashMap;
import java.util.Map;

public class NamespaceScope
{
  private final NamespaceScope _parent;
  private final Map<String, String> _prefixes = new HashMap<String, String>();

  public NamespaceScope(NamespaceScope parent)
  {
    _parent = parent;
  }

  /**
   * @param prefix null for the default namespace
   */
  public void declare(String prefix, String uri)
  {
    _prefixes.put(prefix, uri);
  }

  /**
   * @return the namespace the prefix (null: default) stands for, or null.
   */
  public String getNamespaceURI(String prefix)
  {
    if ("xml".equals(prefix))
      return "http://www.w3.org/XML/1998/namespace";
    if (_prefixes.containsKey(prefix))
      return _prefixes.get(prefix);
    return _parent == null ? null : _parent.getNamespaceURI(prefix);
  }
}
