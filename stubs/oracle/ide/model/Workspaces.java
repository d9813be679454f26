/*
 * Stand-in for JDeveloper's oracle.ide.model.Workspaces: the open
 * workspaces.
 */
package oracle.ide.model;

public class Workspaces extends Workspace
{
}
