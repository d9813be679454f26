/*
 * Stand-in for JDeveloper's oracle.ide.panels.TraversalException: a panel
 * refuses its input; the message is shown and the dialog stays open.
 */
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }
}
