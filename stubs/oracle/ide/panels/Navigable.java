/*
 * Stand-in for JDeveloper's oracle.ide.panels.Navigable: a dialog page: its
 * label, the Traversable panel class shown for it (made with its no-arg
 * constructor) and its sub-pages.
 */
package oracle.ide.panels;

public class Navigable
{
  private final String _label;
  private final Class<?> _panelClass;
  private final Navigable[] _children;

  public Navigable(String label, Class<?> panelClass)
  {
    this(label, panelClass, new Navigable[0]);
  }

  public Navigable(String label, Class<?> panelClass, Navigable[] children)
  {
    _label = label;
    _panelClass = panelClass;
    _children = children;
  }

  public String getLabel()
  {
    return _label;
  }

  public Class<?> getPanelClass()
  {
    return _panelClass;
  }

  public Navigable[] getChildren()
  {
    return _children;
  }
}
