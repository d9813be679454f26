/*
 * Stand-in for JDeveloper's oracle.ide.net.URLFactory: makes file:, jar: and
 * relative URLs.
 */
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  public static URL newFileURL(String path)
  {
    try
    {
      return new File(path).toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** @return the URL of the entry in the jar at jarURL */
  public static URL newJarURL(URL jarURL, String entry)
  {
    return newURL("jar:" + jarURL.toExternalForm() + "!/" + entry);
  }

  public static URL newURL(URL base, String relativeSpec)
  {
    try
    {
      return new URL(base, relativeSpec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public static URL newURL(String spec)
  {
    return newURL(null, spec);
  }
}
