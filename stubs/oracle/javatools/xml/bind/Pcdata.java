/*
 * Stand-in for JDeveloper's oracle.javatools.xml.bind.Pcdata: an element
 * bound by its own text.
 */
package oracle.javatools.xml.bind;

public interface Pcdata
{
  String getPcdata();

  void setPcdata(String value);
}
