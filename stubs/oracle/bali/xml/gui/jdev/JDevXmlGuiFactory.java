/*
 * Stand-in for JDeveloper's oracle.bali.xml.gui.jdev.JDevXmlGuiFactory: makes
 * the gui of a usage for a view; this base makes none (null).
 */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class JDevXmlGuiFactory
{
  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return null;
  }
}
