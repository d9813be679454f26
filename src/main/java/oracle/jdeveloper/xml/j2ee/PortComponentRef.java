/*
 * Binds a port component reference as a service endpoint interface plus a port component link.
 */
package oracle.jdeveloper.xml.j2ee;

public interface PortComponentRef 
{
    String getServiceEndpointInterface();
    void setServiceEndpointInterface(String eServiceEndpointInterface);
    String getPortComponentLink();
    void setPortComponentLink(String ePortComponentLink);
}
