/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.whitespace.WhitespaceHandler:
 * decides what becomes of a document's text when it is read into the editor.
 */
package oracle.bali.xml.dom.whitespace;

public interface WhitespaceHandler
{
  /**
   * @return the text to keep, or null to drop it.
   */
  String handleText(String text);
}
