/*
 * Binds a message destination reference: its name, type, usage and link, together with the
 * descriptions from Describable13.
 */
package oracle.jdeveloper.xml.j2ee;

public interface MessageDestinationRef extends Describable13
{
    String getMessageDestinationRefName();
    void setMessageDestinationRefName(String eMessageDestinationRefName);
    String getMessageDestinationType();
    void setMessageDestinationType(String eMessageDestinationType);
    String getMessageDestinationUsage();
    void setMessageDestinationUsage(String eMessageDestinationUsage);
    String getMessageDestinationLink();
    void setMessageDestinationLink(String eMessageDestinationLink);
}
