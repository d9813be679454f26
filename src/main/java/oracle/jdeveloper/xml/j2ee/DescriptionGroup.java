package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * Description-group element, shared by various elements.
 * <pre><tt>
 * &lt;!ENTITY % descriptiongroup
 *             "icon?, 
 *              display-name?, 
 *              description?"&gt;
 *
 * &lt;!ELEMENT icon         (small-icon?, large-icon?)&gt;
 * &lt;!ATTLIST icon
 *     xml:lang CDATA #IMPLIED
 * &gt;
 * 
 * &lt;!ELEMENT small-icon   (#PCDATA)&gt;
 * 
 * &lt;!ELEMENT large-icon   (#PCDATA)&gt;
 * 
 * &lt;!ELEMENT display-name (#PCDATA)&gt;
 * &lt;!ATTLIST display-name
 *     xml:lang CDATA #IMPLIED
 * &gt;
 * 
 * &lt;!ELEMENT description  (#PCDATA)&gt;
 * &lt;!ATTLIST description
 *     xml:lang CDATA #IMPLIED
 * &gt;
 * </tt></pre>
 * @see oracle.jdeveloper.xml.j2ee.Icon
 * @see oracle.jdeveloper.xml.j2ee.DisplayName
 * @see oracle.jdeveloper.xml.j2ee.Description
 */
public interface DescriptionGroup extends Describable13
{
  /** @return list of the display-name elements. */
  ElementList getDisplayNames();
  /** @return new display-name element */
  DisplayName createDisplayName();  

  /** @return list of the icon elements. */
  ElementList getIcons();
  /** @return new icon element */
  Icon createIcon();  

  /** @return value of the display-name element */
  String getDisplayName();
  /** @param value new value for the display-name element */
  void setDisplayName(String value);
  
  /** @return value of the small-icon element */
  String getSmallIcon();
  /** @param value new value for the small-icon element */
  void setSmallIcon(String value);
  
  /** @return value of the large-icon element */
  String getLargeIcon();
  /** @param value new value for the large-icon element */
  void setLargeIcon(String value);
}
