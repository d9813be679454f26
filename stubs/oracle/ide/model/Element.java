/*
 * Stand-in for JDeveloper's oracle.ide.model.Element: an item of the IDE's
 * model tree.
 */
package oracle.ide.model;

import java.util.Iterator;

public interface Element
{
  boolean mayHaveChildren();

  Iterator getChildren();
}
