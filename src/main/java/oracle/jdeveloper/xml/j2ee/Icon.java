package oracle.jdeveloper.xml.j2ee;

/**
 * A single icon element. It has no description, only the xml:lang attribute and two icon values.
 */
public interface Icon
{
  /** @return value of the xml:lang attribute */
  String getXmlLang();
    
  /** @param value new value for the xml:lang attribute */
  void setXmlLang(String value);
  
  /** @return value of the small-icon element */
  String getSmallIcon();
  
  /** @param value new value for the small-icon element */
  void setSmallIcon(String value);
  
  /** @return value of the large-icon element */
  String getLargeIcon();
  
  /** @param value new value for the large-icon element */
  void setLargeIcon(String value);
}
