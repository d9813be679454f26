/*
 * Name, value and description strings of an initialization parameter, each with a getter and
 * setter.
 */
package oracle.jdeveloper.xml.j2ee.tld;

public interface InitParam 
{
    String getParamName();
    void setParamName(String eParamName);
    String getParamValue();
    void setParamValue(String eParamValue);
    String getDescription();
    void setDescription(String eDescription);
}
