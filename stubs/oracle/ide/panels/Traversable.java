/*
 * Stand-in for JDeveloper's oracle.ide.panels.Traversable: a panel of a
 * dialog, told when it is shown (onEntry) and when the dialog's data is
 * committed (onExit). The implementations here are Components.
 */
package oracle.ide.panels;

public interface Traversable
{
  /** Loads the panel from the data in tc. */
  void onEntry(TraversableContext tc);

  /**
   * Writes the panel back to the data in tc.
   * @throws TraversalException if the panel's input is refused
   */
  void onExit(TraversableContext tc) throws TraversalException;
}
