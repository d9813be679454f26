/*
 * Holds the Tag Library properties dialog's labels and messages in a list resource bundle and
 * returns them unformatted by numeric id through getString.
 */
package oracle.jdevimpl.deploy.res;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Labels and messages of the Tag Library properties dialog, keyed by their
 * numeric ids.
 */
public final class JarArb extends ListResourceBundle
{
  /**
   * Ids 60, 62 and 64 have no entry, and the ampersands are part of the stored strings: getString
   * returns them unchanged.
   */
  private static final Object[][] CONTENTS = {
    { "58", "&Tags:" },
    { "59", "&Name:" },
    { "61", "Tag &Class:" },
    { "63", "T&EI Class:" },
    { "65", "The tag needs a name." },
    { "66", "The tag needs a tag class." },
    { "67", "The tag cannot be saved:" },
    { "68", "Create Tag" },
    { "69", "Tags" },
    { "70", "Tag Library" },
    { "71", "Tag Library Properties" },
    { "72", "T&ag Library Version:" },
    { "73", "&JSP Version:" },
    { "74", "&Short Name:" },
    { "75", "&URI:" },
    { "76", "&Description:" },
  };

  private static final ResourceBundle _bundle =
    ResourceBundle.getBundle(JarArb.class.getName());

  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  public static String getString(int id)
  {
    // An id without an entry, such as 60, makes ResourceBundle throw MissingResourceException
    // rather than return null.
    return _bundle.getString(Integer.toString(id));
  }
}
