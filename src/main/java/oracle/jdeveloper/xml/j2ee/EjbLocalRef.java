package oracle.jdeveloper.xml.j2ee;

/**
 * Local counterpart of EjbRef: local-home and local replace home and remote.
 */
public interface EjbLocalRef extends BaseEjbRef
{
  /** @return value of the local-home element */
  String getLocalHome();
  /** @param value new value for the local-home element */
  void setLocalHome(String value);

  /** @return value of the local element */
  String getLocal();
  /** @param value new value for the local element */
  void setLocal(String value);
}
