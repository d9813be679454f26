/*
 * A list resource bundle that loads itself once into a static bundle and fills its patterns with
 * MessageFormat, so callers pass only a numeric id and arguments.
 */
package oracle.jdevimpl.deploy.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Messages shared by the descriptor nodes, keyed by their numeric ids.
 */
public final class CommonArb extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    { "21", "Line {0}: {1}" },
    { "22", "Errors in {0}" },
    { "23", "{0} is not a well-formed descriptor:{1}" },
  };

  private static final ResourceBundle _bundle =
    ResourceBundle.getBundle(CommonArb.class.getName());

  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  public static String format(int id, Object... params)
  {
    return MessageFormat.format(_bundle.getString(Integer.toString(id)),
                                params);
  }
}
