/*
 * Stand-in for JDeveloper's oracle.bali.xml.gui.XmlGui: a gui made for a view
 * of an XML model.
 */
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlView;

public class XmlGui
{
  private XmlView _view;

  public XmlGui(XmlView view)
  {
    _view = view;
  }

  public XmlView getView()
  {
    return _view;
  }

  public void dispose()
  {
    _view = null;
  }
}
