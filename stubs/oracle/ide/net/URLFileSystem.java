/*
 * Stand-in for JDeveloper's oracle.ide.net.URLFileSystem: file questions
 * about file: and jar: URLs.
 */
package oracle.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class URLFileSystem
{
  public static boolean exists(URL url)
  {
    if (url == null)
      return false;
    try
    {
      InputStream in = url.openStream();
      in.close();
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /** @return the last name of the URL's path */
  public static String getFileName(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** @return whether url lies under the folder baseURL */
  public static boolean isBaseURLFor(URL baseURL, URL url)
  {
    String base = baseURL.toExternalForm();
    if (!base.endsWith("/"))
      base += "/";
    return url.toExternalForm().startsWith(base);
  }
}
