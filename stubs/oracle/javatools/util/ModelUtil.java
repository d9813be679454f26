/*
 * Stand-in for JDeveloper's oracle.javatools.util.ModelUtil: the string and
 * equality helpers that the descriptor code calls.
 */
package oracle.javatools.util;

public class ModelUtil
{
  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }

  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public static String nullifyIfEmpty(String s)
  {
    return hasLength(s) ? s : null;
  }
}
