/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.AbstractModel: an XML
 * editor's model: its context and DOM document, and the listeners. A listener
 * added to an open model (one that has a document) is told listenerAttached at
 * once; those added before are told when the model gets its first document.
 * Each later document tells them modelChanged (DOM document changed).
 */
package oracle.bali.xml.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Document;

public abstract class AbstractModel
{
  private final List<XmlModelListener> _listeners =
    new CopyOnWriteArrayList<XmlModelListener>();
  private XmlContext _context;
  private Document _document;
  private boolean _open;

  public XmlContext getContext()
  {
    return _context;
  }

  public void setContext(XmlContext context)
  {
    _context = context;
  }

  public Document getDocument()
  {
    return _document;
  }

  public void setDocument(Document document)
  {
    _document = document;
    boolean attach = !_open;
    _open = true;
    for (XmlModelListener listener : _listeners)
    {
      if (attach)
        listener.listenerAttached(new XmlModelEvent(this, false));
      else
        listener.modelChanged(new XmlModelEvent(this, true));
    }
  }

  public void addModelListener(XmlModelListener listener)
  {
    _listeners.add(listener);
    if (_open)
      listener.listenerAttached(new XmlModelEvent(this, false));
  }
}
