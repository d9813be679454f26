/*
 * Stand-in for JDeveloper's oracle.jdeveloper.model.JavaSourceNode: the node
 * of a .java file.
 */
package oracle.jdeveloper.model;

import oracle.ide.model.Node;

public class JavaSourceNode extends Node
{
}
