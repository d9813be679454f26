/*
 * Stand-in for JDeveloper's oracle.bali.xml.gui.jdev.JDevXmlContext: the XML
 * context of an editor in the IDE: the grammar provider (XmlContext), the gui
 * factories registered by the node, and the guis made by them.
 */
package oracle.bali.xml.gui.jdev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

public class JDevXmlContext
  extends XmlContext
{
  private final List<JDevXmlGuiFactory> _factories = new ArrayList<JDevXmlGuiFactory>();
  private final List<XmlGui> _guis = new ArrayList<XmlGui>();

  public void registerGuiFactory(JDevXmlGuiFactory factory)
  {
    if (factory != null)
      _factories.add(factory);
  }

  /**
   * Asks each registered factory for its gui of the usage; keeps those made.
   *
   * @return the guis made
   */
  public List<XmlGui> createGuis(XmlView view, XmlUsage usage)
  {
    List<XmlGui> made = new ArrayList<XmlGui>();
    for (JDevXmlGuiFactory factory : _factories)
    {
      XmlGui gui = factory.createGui(view, usage);
      if (gui != null)
        made.add(gui);
    }
    _guis.addAll(made);
    return made;
  }

  public List<XmlGui> getGuis()
  {
    return Collections.unmodifiableList(_guis);
  }
}
