/*
 * Binds a description group together with a message destination name.
 */
package oracle.jdeveloper.xml.j2ee;

public interface MessageDestination extends DescriptionGroup 
{
    String getMessageDestinationName();
    void setMessageDestinationName(String eMessageDestinationName);
}
