/*
 * Stand-in for JDeveloper's oracle.bali.xml.grammar.QualifiedName: a
 * namespace and local name pair; one shared instance per pair.
 */
package oracle.bali.xml.grammar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QualifiedName
{
  private static final Map<String, QualifiedName> _names =
    new ConcurrentHashMap<String, QualifiedName>();

  private final String _namespace;
  private final String _localName;

  private QualifiedName(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public static QualifiedName getQualifiedName(String namespace, String localName)
  {
    if (localName == null)
      return null;
    String ns = (namespace == null || namespace.length() == 0) ? null : namespace;
    String key = (ns == null ? "" : ns) + '}' + localName;
    QualifiedName name = _names.get(key);
    if (name == null)
    {
      _names.putIfAbsent(key, new QualifiedName(ns, localName));
      name = _names.get(key);
    }
    return name;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _localName;
  }
}
