package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * Gives both a single description value and the full list of description elements.
 */
public interface Describable13
{
  /** @return value of the description element */
  String getDescription();
  /** @param value new value for the description element */
  void setDescription(String value);

  /** @return list of the description elements */
  ElementList getDescriptions();

  /** @return new description element */
  Description createDescription();
}
