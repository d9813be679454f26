/*
 * Binds a description group together with a listener class name.
 */
package oracle.jdeveloper.xml.j2ee;

public interface Listener extends DescriptionGroup 
{
    String getListenerClass();
    void setListenerClass(String eListenerClass);
}
