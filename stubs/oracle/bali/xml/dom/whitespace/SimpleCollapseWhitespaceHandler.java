/*
 * Stand-in for JDeveloper's
 * oracle.bali.xml.dom.whitespace.SimpleCollapseWhitespaceHandler: drops the
 * whitespace-only text between elements, keeps other text as it is.
 */
package oracle.bali.xml.dom.whitespace;

public class SimpleCollapseWhitespaceHandler
  implements WhitespaceHandler
{
  private static final SimpleCollapseWhitespaceHandler _INSTANCE =
    new SimpleCollapseWhitespaceHandler();

  private SimpleCollapseWhitespaceHandler()
  {
  }

  public static SimpleCollapseWhitespaceHandler getSimpleCollapseWhitespaceHandler()
  {
    return _INSTANCE;
  }

  public String handleText(String text)
  {
    return text.trim().length() == 0 ? null : text;
  }
}
