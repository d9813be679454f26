/*
 * Stand-in for JDeveloper's oracle.ide.model.Folder: an element holding
 * other elements.
 */
package oracle.ide.model;

public interface Folder extends Element
{
  boolean canAdd(Element element);

  boolean add(Element element);

  boolean canRemove(Element element);

  boolean remove(Element element);

  boolean containsChild(Element element);

  int size();

  void removeAll();
}
