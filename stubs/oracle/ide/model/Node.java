/*
 * Stand-in for JDeveloper's oracle.ide.model.Node: a model element backed by
 * the file at its URL.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;

import oracle.ide.net.URLFileSystem;

public class Node implements Element
{
  private URL _url;

  public URL getURL()
  {
    return _url;
  }

  public void setURL(URL url)
  {
    _url = url;
  }

  public String getShortLabel()
  {
    return _url == null ? "" : URLFileSystem.getFileName(_url);
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return Collections.emptyIterator();
  }

  public String toString()
  {
    return getShortLabel();
  }
}
