/*
 * Stand-in for JDeveloper's oracle.ide.model.NodeFactory: one node per URL,
 * of the class that the Recognizer gives.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class NodeFactory
{
  private static final Map<String, Node> _nodes = new HashMap<String, Node>();

  public static synchronized Node findOrCreate(URL url)
  {
    Node node = _nodes.get(url.toExternalForm());
    if (node == null)
    {
      try
      {
        node = (Node)Recognizer.recognize(url).newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
      node.setURL(url);
      _nodes.put(url.toExternalForm(), node);
    }
    return node;
  }
}
