package oracle.jdeveloper.xml.j2ee;

/**
 * Binds a role reference: a role name and a role link, with descriptions.
 */
public interface SecurityRoleRef extends Describable13
{
    String getRoleName();
    void setRoleName(String eRoleName);
    String getRoleLink();
    void setRoleLink(String eRoleLink);
}
