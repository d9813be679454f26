/*
 * Stand-in for JDeveloper's oracle.ide.model.Workspace: the projects of one
 * workspace.
 */
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Workspace extends Node
{
  private final List<Element> _children = new ArrayList<Element>();

  public void add(Element child)
  {
    _children.add(child);
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    return _children.iterator();
  }
}
