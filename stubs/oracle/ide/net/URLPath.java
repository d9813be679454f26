/*
 * Stand-in for JDeveloper's oracle.ide.net.URLPath: an ordered list of
 * folder URLs.
 */
package oracle.ide.net;

import java.net.URL;

public class URLPath
{
  private final URL[] _entries;

  public URLPath(URL... entries)
  {
    _entries = entries;
  }

  public URL getFirstEntry()
  {
    return _entries.length == 0 ? null : _entries[0];
  }
}
