package oracle.jdeveloper.xml.j2ee;

/**
 * Common accessors shared by EjbRef and EjbLocalRef, which add their own interface elements;
 * ejb-ref-type is expected to hold ENTITY_REF or SESSION_REF.
 */
public interface BaseEjbRef extends Describable13
{
  /** Possible value of the {@code getEjbRefType()} method. */
  String ENTITY_REF  = "Entity";
  /** Possible value of the {@code getEjbRefType()} method. */
  String SESSION_REF = "Session";

  /** @return value of the ejb-ref-name element */
  String getEjbRefName();
  /** @param value new value for the ejb-ref-name element */
  void setEjbRefName(String value);
  
  /** @return value of the ejb-ref-type element */
  String getEjbRefType();
  /** @param value new value for the ejb-ref-type element */
  void setEjbRefType(String value);

  /** @return value of the ejb-link element */
  String getEjbLink();
  /** @param value new value for the ejb-link element */
  void setEjbLink(String value);
}
