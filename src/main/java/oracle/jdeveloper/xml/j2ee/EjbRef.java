package oracle.jdeveloper.xml.j2ee;

/**
 * Reference through remote interfaces, naming the home and remote elements.
 */
public interface EjbRef extends BaseEjbRef
{
  /** @return value of the home element */
  String getHome();
  /** @param value new value for the home element */
  void setHome(String value);

  /** @return value of the remote element */
  String getRemote();
  /** @param value new value for the remote element */
  void setRemote(String value);

}
