/*
 * Stand-in for JDeveloper's oracle.ide.palette.PalettePage: a page of the
 * component palette, by name, and its type (for XML pages the namespace of
 * the grammar it creates elements of).
 */
package oracle.ide.palette;

public class PalettePage
{
  private final String _name;
  private final String _type;

  public PalettePage(String name, String type)
  {
    _name = name;
    _type = type;
  }

  public String getName()
  {
    return _name;
  }

  public String getType()
  {
    return _type;
  }
}
