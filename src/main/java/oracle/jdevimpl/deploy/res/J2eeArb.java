/*
 * Holds the environment entry check messages in a list resource bundle and returns them by numeric
 * id, either raw through getString or with arguments filled in through format.
 */
package oracle.jdevimpl.deploy.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Messages of the J2EE descriptor helpers, keyed by their numeric ids.
 */
public final class J2eeArb extends ListResourceBundle
{
  /**
   * Ids 38 and 40 to 44 take a type's lower and upper bound as {0} and {1}, and 41 takes the
   * rejected value. A single quote in any pattern would act as MessageFormat quoting.
   */
  private static final Object[][] CONTENTS = {
    { "37", "The environment entry has no type." },
    { "38", "The value must be an integer between {0} and {1}." },
    { "39", "The value must be a double between {0} and {1}." },
    { "40", "The value must be a byte between {0} and {1}." },
    { "41", "The value \"{0}\" must be a single character." },
    { "42", "The value must be a short between {0} and {1}." },
    { "43", "The value must be a long between {0} and {1}." },
    { "44", "The value must be a float between {0} and {1}." },
    { "45", "The environment entry type must be a java.lang wrapper type or java.lang.String." },
  };

  /**
   * CONTENTS is declared above this field, so the array is already set when the bundle is built
   * during class initialization.
   */
  private static final ResourceBundle _bundle =
    ResourceBundle.getBundle(J2eeArb.class.getName());

  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  public static String getString(int id)
  {
    return _bundle.getString(Integer.toString(id));
  }

  public static String format(int id, Object... params)
  {
    // format(38, 1, 5) gives The value must be an integer between 1 and 5. Large bounds are
    // written with the locale's digit grouping.
    return MessageFormat.format(getString(id), params);
  }
}
