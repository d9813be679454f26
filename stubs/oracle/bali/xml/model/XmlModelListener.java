/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlModelListener.
 */
package oracle.bali.xml.model;

public interface XmlModelListener
{
  void invalidate(XmlModelEvent event);

  void modelChanged(XmlModelEvent event);

  void noChange(XmlModelEvent event);

  void listenerAttached(XmlModelEvent event);

  void listenerDetached(XmlModelEvent event);
}
