package oracle.jdeveloper.xml.j2ee;

public interface Param 
{
    String getParamName();
    void setParamName(String eParamName);
    String getParamValue();
    void setParamValue(String eParamValue);
    String getDescription();
    void setDescription(String eDescription);
}
