/*
 * Stand-in for JDeveloper's oracle.ide.util.Namespace: a scope of values by
 * key, through which the panels of a dialog share their data.
 */
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace
{
  private final Map<Object, Object> _values = new HashMap<Object, Object>();

  /** @return the value put under key, null if none */
  public Object find(Object key)
  {
    return _values.get(key);
  }

  public void put(Object key, Object value)
  {
    _values.put(key, value);
  }
}
