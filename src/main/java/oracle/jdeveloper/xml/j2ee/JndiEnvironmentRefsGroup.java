/*
 * For each of six kinds of environment reference, declares the same five operations: a list
 * getter, a create with no arguments, a create taking values, a find by name and an add taking
 * values. Service references come from ServiceRefGroup.
 */
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

public interface JndiEnvironmentRefsGroup extends ServiceRefGroup
{
    
    ElementList getEnvEntries();
    EnvEntry createEnvEntry();
    EnvEntry createEnvEntry(String eEnvEntryName, String eEnvEntryType, String eEnvEntryValue);
    /**
     * Looks entries up by name, where the name is the first argument of both the value-taking
     * create and add.
     */
    EnvEntry findEnvEntry(String eEnvEntryName);
    EnvEntry addEnvEntry(String eEnvEntryName, String eEnvEntryType, String eEnvEntryValue);

    ElementList getEjbRefs();
    EjbRef createEjbRef();
    EjbRef createEjbRef(String eEjbRefName, String eEjbRefType, String eHome, String eRemote, String eEjbLink);
    EjbRef findEjbRef(String eEjbRefName);
    EjbRef addEjbRef(String eEjbRefName, String eEjbRefType, String eHome, String eRemote, String eEjbLink);

    ElementList getEjbLocalRefs();
    EjbLocalRef createEjbLocalRef();
    EjbLocalRef createEjbLocalRef(String eEjbRefName, String eEjbRefType, String eLocalHome, String eLocal, String eEjbLink);
    EjbLocalRef findEjbLocalRef(String eEjbRefName);
    EjbLocalRef addEjbLocalRef(String eEjbRefName, String eEjbRefType, String eLocalHome, String eLocal, String eEjbLink);

    ElementList getResourceRefs();
    ResourceRef createResourceRef();
    ResourceRef createResourceRef(String eResRefName, String eResType, String eResAuth);
    ResourceRef findResourceRef(String eResRefName);
    ResourceRef addResourceRef(String eResRefName, String eResType, String eResAuth);

    ElementList getResourceEnvRefs();
    ResourceEnvRef createResourceEnvRef();
    ResourceEnvRef createResourceEnvRef(String eResourceEnvRefName, String eResourceEnvRefType);
    ResourceEnvRef findResourceEnvRef(String eResourceEnvRefName);
    ResourceEnvRef addResourceEnvRef(String eResourceEnvRefName, String eResourceEnvRefType);

    ElementList getMessageDestinationRefs();
    MessageDestinationRef createMessageDestinationRef();
    MessageDestinationRef createMessageDestinationRef(String eMessageDestinationRefName);
    MessageDestinationRef findMessageDestinationRef(String eMessageDestinationRefName);
    MessageDestinationRef addMessageDestinationRef(String eMessageDestinationRefName);
}
