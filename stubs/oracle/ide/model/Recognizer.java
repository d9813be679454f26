/*
 * Stand-in for JDeveloper's oracle.ide.model.Recognizer: which node class
 * stands for a file, by its extension. The IDE itself knows .java files.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.model.JavaSourceNode;

public final class Recognizer
{
  private static final Map<String, Class> _classes = new HashMap<String, Class>();

  static
  {
    mapExtensionToClass(".java", JavaSourceNode.class);
  }

  public static void mapExtensionToClass(String extension, Class nodeClass)
  {
    _classes.put(extension, nodeClass);
  }

  /** @return the node class for the URL's extension, else Node */
  public static Class recognize(URL url)
  {
    String path = url.getPath();
    int dot = path.lastIndexOf('.');
    Class nodeClass = dot < 0 ? null : _classes.get(path.substring(dot));
    return nodeClass == null ? Node.class : nodeClass;
  }
}
