/*
 * Stand-in for JDeveloper's oracle.ide.panels.DefaultTraversablePanel: the
 * JPanel base of the dialog panels, with the id of its help topic (kept, no
 * help system here).
 */
package oracle.ide.panels;

import javax.swing.JPanel;

public abstract class DefaultTraversablePanel extends JPanel
  implements Traversable
{
  private String _helpID;

  public void setHelpID(String helpID)
  {
    _helpID = helpID;
  }
}
