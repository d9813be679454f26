/*
 * Stand-in for JDeveloper's oracle.javatools.dialogs.MessageDialog: an error
 * box; with no display it prints the title and message to stderr.
 */
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  public static void error(Component parent, String message, String title,
                           String helpTopic)
  {
    if (GraphicsEnvironment.isHeadless())
      System.err.println(title + "\n" + message);
    else
      JOptionPane.showMessageDialog(parent, message, title,
                                    JOptionPane.ERROR_MESSAGE);
  }
}
