package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * Binds a service reference: its name, interface, WSDL file, mapping file and service QName, plus
 * lists of port component references and handlers.
 */
public interface ServiceRef extends DescriptionGroup
{
    String getServiceRefName();
    void setServiceRefName(String eServiceRefName);
    String getServiceInterface();
    void setServiceInterface(String eServiceInterface);
    String getWsdlFile();
    void setWsdlFile(String eWsdlFile);
    String getJaxrpcMappingFile();
    void setJaxrpcMappingFile(String eJaxrpcMappingFile);
    String getServiceQname();
    void setServiceQname(String eServiceQname);

    /**
     * Each list pairs with a factory for the element type that list holds.
     */
    ElementList getPortComponentRefs();
    PortComponentRef createPortComponentRef();

    ElementList getHandlers();
    ServiceRefHandler createHandler();
}
