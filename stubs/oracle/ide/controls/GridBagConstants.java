/*
 * Stand-in for JDeveloper's oracle.ide.controls.GridBagConstants: in the IDE
 * it holds short aliases of the GridBagConstraints constants for the panels
 * that implement it. The project's panels use GridBagConstraints' own names,
 * so it is empty here.
 */
package oracle.ide.controls;

public interface GridBagConstants
{
}
