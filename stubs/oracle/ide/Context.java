/*
 * Stand-in for JDeveloper's oracle.ide.Context: the node an action or view
 * works on.
 */
package oracle.ide;

import oracle.ide.model.Node;

public class Context
{
  private final Node _node;

  public Context(Node node)
  {
    _node = node;
  }

  public Node getNode()
  {
    return _node;
  }
}
