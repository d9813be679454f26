/*
 * Stand-in for JDeveloper's oracle.ide.panels.DefaultTraversablePanel: the
 * JPanel base of the dialog panels, with the id of its help topic (ignored, no
 * help system here).
 */
package oracle.ide.panels;

import javax.swing.JPanel;

public abstract class DefaultTraversablePanel extends JPanel
  implements Traversable
{
  public void setHelpID(String helpID)
  {
  }
}
