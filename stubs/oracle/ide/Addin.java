/*
 * Stand-in for JDeveloper's oracle.ide.Addin: an extension that the IDE
 * starts by calling initialize().
 */
package oracle.ide;

public interface Addin
{
  void initialize();
}
