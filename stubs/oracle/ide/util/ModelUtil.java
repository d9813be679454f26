/*
 * Stand-in for JDeveloper's oracle.ide.util.ModelUtil: the IDE's name for
 * oracle.javatools.util.ModelUtil.
 */
package oracle.ide.util;

public class ModelUtil extends oracle.javatools.util.ModelUtil
{
}
