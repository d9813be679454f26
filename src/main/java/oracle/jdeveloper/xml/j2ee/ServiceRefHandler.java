package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.tld.InitParam;

/**
 * Binds a service handler: its name and class, with lists of init params, SOAP roles and port
 * names.
 */
public interface ServiceRefHandler extends DescriptionGroup
{
    String getHandlerName();
    void setHandlerName(String eHandlerName);
    String getHandlerClass();
    void setHandlerClass(String eHandlerClass);

    ElementList getInitParams();
    /**
     * InitParam is the type from the tld package.
     */
    InitParam createInitParam();

    ElementList getSoapRoles();
    ElementList getPortNames();
}
