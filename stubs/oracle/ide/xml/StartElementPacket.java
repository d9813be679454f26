/*
 * Stand-in for JDeveloper's oracle.ide.xml.StartElementPacket: what
 * XMLUtil.getXMLRootElement read of a document's start.
 */
package oracle.ide.xml;

import org.xml.sax.Attributes;

public class StartElementPacket
{
  public String localName;
  /** the root element's attributes, namespace-aware */
  public Attributes attributes;
  /** the DOCTYPE's system id, or null */
  public String systemId;
}
