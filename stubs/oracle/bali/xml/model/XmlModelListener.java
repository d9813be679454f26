/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlModelListener.
 */
package oracle.bali.xml.model;

public interface XmlModelListener
{
  void modelChanged(XmlModelEvent event);

  void listenerAttached(XmlModelEvent event);
}
