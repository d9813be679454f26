/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.position.DomPosition: a place
 * in a DOM tree (a parent node and the child before which something goes).
 */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition
{
  private final Node _container;
  private final Node _before;

  public DomPosition(Node container, Node before)
  {
    _container = container;
    _before = before;
  }
}
