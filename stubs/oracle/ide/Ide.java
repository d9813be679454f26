/*
 * Stand-in for JDeveloper's oracle.ide.Ide: the Oracle home (the
 * ide.oracle.home setting), the main window, the active project and the open
 * workspaces.
 */
package oracle.ide;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import oracle.ide.model.Project;
import oracle.ide.model.Workspaces;

public final class Ide
{
  private static final Workspaces _workspaces = new Workspaces();
  private static Project _activeProject;
  private static Frame _mainWindow;

  public static String getOracleHomeDirectory()
  {
    return System.getProperty("ide.oracle.home");
  }

  /** @return the IDE's frame, or null without a display */
  public static synchronized Frame getMainWindow()
  {
    if (_mainWindow == null && !GraphicsEnvironment.isHeadless())
      _mainWindow = new Frame("JDeveloper");
    return _mainWindow;
  }

  public static Project getActiveProject()
  {
    return _activeProject;
  }

  public static void setActiveProject(Project project)
  {
    _activeProject = project;
  }

  public static Workspaces getWorkspaces()
  {
    return _workspaces;
  }
}
