/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlUsage: what a gui is made
 * for (compared by identity).
 */
package oracle.bali.xml.model;

public final class XmlUsage
{
  public static final XmlUsage COMPONENT_PALETTE = new XmlUsage();

  private XmlUsage()
  {
  }
}
