/*
 * Stand-in for JDeveloper's oracle.javatools.xml.bind.ElementList: a live
 * list over the child elements of one kind under a bound element.
 */
package oracle.javatools.xml.bind;

import java.util.List;

public interface ElementList extends List
{
  /** @return a new element of the list's kind, bound as its type, not yet added */
  Object createElement();
}
