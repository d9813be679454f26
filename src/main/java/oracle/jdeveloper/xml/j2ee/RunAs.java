package oracle.jdeveloper.xml.j2ee;

/**
 * Binds a run-as setting as a single role name with descriptions.
 */
public interface RunAs extends Describable13
{
    String getRoleName();
    void setRoleName(String eRoleName);
}
