/*
 * Stand-in for JDeveloper's oracle.ide.panels.TraversableContext: the
 * Namespace that a dialog hands to each of its panels.
 */
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext extends Namespace
{
}
