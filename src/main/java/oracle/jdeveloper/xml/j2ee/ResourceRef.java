/*
 * Binds a resource reference: its name, type, authorization and sharing scope, together with the
 * descriptions from Describable13.
 */
package oracle.jdeveloper.xml.j2ee;

public interface ResourceRef extends Describable13
{
    /**
     * The AUTH constants are named for setResAuth, and the SHARING_SCOPE constants for
     * setResSharingScope.
     */
    String APPLICATION_AUTH = "Application";
    String CONTAINER_AUTH = "Container";
    String SHAREABLE_SHARING_SCOPE = "Shareable";
    String UNSHAREABLE_SHARING_SCOPE = "Unshareable";

    String getResRefName();
    void setResRefName(String eResRefName);
    String getResType();
    void setResType(String eResType);
    String getResAuth();
    void setResAuth(String eResAuth);
    String getResSharingScope();
    void setResSharingScope(String eResSharingScope);
}
