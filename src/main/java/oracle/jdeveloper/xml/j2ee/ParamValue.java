/*
 * Binds a named parameter value with its own description list, without extending the description
 * group interfaces.
 */
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

public interface ParamValue
{
    ElementList getDescriptions();
    
    Description createDescription();
    String getParamName();
    void setParamName(String eParamName);
    String getParamValue();
    void setParamValue(String eParamValue);
}
