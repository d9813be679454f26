package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.ElementList;

/**
 * Base for groups that hold service references; JndiEnvironmentRefsGroup extends it.
 */
public interface ServiceRefGroup
{
    ElementList getServiceRefs();
    ServiceRef createServiceRef();
}
