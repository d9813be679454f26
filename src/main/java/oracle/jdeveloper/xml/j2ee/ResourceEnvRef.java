/*
 * Binds a resource environment reference as a name and a type, together with the descriptions from
 * Describable13.
 */
package oracle.jdeveloper.xml.j2ee;

public interface ResourceEnvRef extends Describable13
{
    String getResourceEnvRefName();
    void setResourceEnvRefName(String eResourceEnvRefName);
    String getResourceEnvRefType();
    void setResourceEnvRefType(String eResourceEnvRefType);
}
