/*
 * Maps the methods of typed deployment-descriptor interfaces onto XML elements and attributes.
 * getBindingInfo takes the declaring interface and a method name and returns a descriptor that
 * says which child element the method reads, writes, lists or creates. elem2intImpl returns a
 * numeric rank for each known child element of a parent type. The only state is the version chosen
 * at construction. The four private helpers at the end read that version to decide whether element
 * names are qualified with the J2EE 1.4 namespace, the Java EE 5 namespace, or no namespace at
 * all. A call that a matched interface declares but this class does not list is passed to J2eeUtil
 * through utilMethod.
 */
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.Pcdata;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.tld.InitParam;

/**
 * Overrides getUtilClass, getBindingInfo and elem2intImpl from XMLBinding, and keeps every
 * version-dependent namespace decision inside the four private helpers at the end.
 */
public class J2eeBinding extends XMLBinding {
    /**
     * XML_URI and XML_PREFIX are used only for the xml:lang attribute on Icon and
     * TranslatablePcdata, and they stay the same whatever version was chosen.
     */
    public static final String XML_URI = "http://www.w3.org/XML/1998/namespace";
    public static final String XML_PREFIX = "xml";
    /**
     * J2EE_URI with J2EE_PREFIX qualifies elements for version 2, and J2EE_URI_5 with
     * J2EE_PREFIX_5 does so for version 3 and above; the prefix constants go only to the setter,
     * create and list helpers, while getters take the URI alone.
     */
    public static final String J2EE_URI = "http://java.sun.com/xml/ns/j2ee";
    public static final String J2EE_PREFIX = "";
    public static final String J2EE_URI_5 = "http://java.sun.com/xml/ns/javaee";
    public static final String J2EE_PREFIX_5 = "";

    /**
     * Set once per instance and read by _getterElem, _setterElem, _createElem and _listElems. A
     * value above 3 is handled like 3. Any other value that is not 2, such as 1, 0 or a negative
     * number, falls back to unqualified names.
     */
    private final int m_J2eeVersion;
    /**
     * The version codes rise with the release because the helpers compare with >=
     * J2EE_5_0_VERSION, so any code larger than 3 would also get the Java EE 5 namespace.
     */
    public static final int J2EE_1_3_VERSION = 1;
    public static final int J2EE_1_4_VERSION = 2;
    public static final int J2EE_5_0_VERSION = 3;

    /**
     * Defaults to the newest known version, so elements are qualified with J2EE_URI_5.
     */
    public J2eeBinding() {
        this(J2EE_5_0_VERSION);
    }

    /**
     * There is no range check: any int is accepted and is interpreted by the helpers as described
     * on m_J2eeVersion.
     */
    public J2eeBinding(int j2eeVersion) {
        m_J2eeVersion = j2eeVersion;
    }
    
    /**
     * These factories are the same as calling the int constructor; because m_J2eeVersion is final,
     * the returned binding keeps that version for its whole lifetime.
     */
    public static J2eeBinding forJ2EE_1_3() {
      return new J2eeBinding(J2EE_1_3_VERSION);
    }

    public static J2eeBinding forJ2EE_1_4() {
      return new J2eeBinding(J2EE_1_4_VERSION);
    }

    public static J2eeBinding forJ2EE_5_0() {
      return new J2eeBinding(J2EE_5_0_VERSION);
    }

    protected Class getRootInterface() {
        return null;
    }
    
    /**
     * The class returned here is the target of utilMethod at the end of getBindingInfo, so each
     * unlisted call resolves against J2eeUtil unless a subclass overrides this method.
     */
    protected Class getUtilClass() {
        return J2eeUtil.class;
    }
    
    /**
     * Resolves one interface method to its binding by matching the declaring interface first and
     * the method name second. A get/set pair maps to one child element. A plural getter maps to a
     * typed list, and a create method maps to creation of one child. For example, with
     * forJ2EE_1_4, BaseEjbRef plus "getEjbLink" yields getterElemNS(J2EE_URI, "ejb-link"). A known
     * interface with an unmatched name falls through to utilMethod, while an unknown interface
     * returns null.
     */
    protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName, Object[] args) {
        // Interfaces are compared by Class identity, so a subinterface or an implementing class
        // does not match here; the caller must pass the exact interface that declares the method.
        if (parentIntf == BaseEjbRef.class) {
            if (methodName.equals("getEjbRefName")) {
                return _getterElem("ejb-ref-name"); 
            } else if (methodName == "setEjbRefName") {
                return _setterElem("ejb-ref-name"); 
            } else if (methodName == "getEjbRefType") {
                return _getterElem("ejb-ref-type"); 
            } else if (methodName == "setEjbRefType") {
                return _setterElem("ejb-ref-type"); 
            } else if (methodName == "getEjbLink") {
                return _getterElem("ejb-link"); 
            } else if (methodName == "setEjbLink") {
                return _setterElem("ejb-link"); 
            } 
        } else if (parentIntf == Describable13.class) {
            // Describable13 offers both a list view (getDescriptions) and a single-value get/set
            // on the same "description" element name.
            if (methodName == "getDescriptions") {
                return _listElems("description", Description.class); 
            } else if (methodName == "createDescription") {
                return _createElem("description"); 
            } else if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            }
        } else if (parentIntf == DescriptionGroup.class) {    
            // The small-icon and large-icon names are bound both here and again under Icon; which
            // binding applies depends only on the parentIntf passed in.
            if (methodName == "getDisplayNames") {
                return _listElems("display-name", DisplayName.class); 
            } else if (methodName == "createDisplayName") {
                return _createElem("display-name"); 
            } else if (methodName == "getIcons") {
                return _listElems("icon", Icon.class); 
            } else if (methodName == "createIcon") {
                return _createElem("icon"); 
            } else if (methodName == "getDisplayName") {
                return _getterElem("display-name"); 
            } else if (methodName == "setDisplayName") {
                return _setterElem("display-name"); 
            } else if (methodName == "getSmallIcon") {
                return _getterElem("small-icon");
            } else if (methodName == "setSmallIcon") {
                return _setterElem("small-icon");
            } else if (methodName == "getLargeIcon") {
                return _getterElem("large-icon");
            } else if (methodName == "setLargeIcon") {
                return _setterElem("large-icon");
            }
        } else if (parentIntf == EjbLocalRef.class) {
            if (methodName == "getLocal") {
                return _getterElem("local"); 
            } else if (methodName == "setLocal") {
                return _setterElem("local"); 
            } else if (methodName == "getLocalHome") {
                return _getterElem("local-home"); 
            } else if (methodName == "setLocalHome") {
                return _setterElem("local-home"); 
            } 
        } else if (parentIntf == EjbRef.class) {
            if (methodName == "getRemote") {
                return _getterElem("remote"); 
            } else if (methodName == "setRemote") {
                return _setterElem("remote"); 
            } else if (methodName == "getHome") {
                return _getterElem("home"); 
            } else if (methodName == "setHome") {
                return _setterElem("home"); 
            } 
        } else if (parentIntf == EnvEntry.class) {
            if (methodName == "getEnvEntryName") {
                return _getterElem("env-entry-name");
            } else if (methodName == "setEnvEntryName") {
                return _setterElem("env-entry-name");
            } else if (methodName == "getEnvEntryType") {
                return _getterElem("env-entry-type");
            } else if (methodName == "setEnvEntryType") {
                return _setterElem("env-entry-type");
            } else if (methodName == "getEnvEntryValue") {
                return _getterElem("env-entry-value");
            } else if (methodName == "setEnvEntryValue") {
                return _setterElem("env-entry-value");
            }
        } else if (parentIntf == Icon.class) {
            // xml:lang is an attribute in the XML namespace, so it is bound with
            // getterAttrNS/setterAttrNS and never depends on the version; only the setter also
            // needs XML_PREFIX to write the qualified attribute name.
            if (methodName == "getXmlLang") {
                return getterAttrNS(XML_URI, "lang"); 
            } else if (methodName == "setXmlLang") {
                return setterAttrNS(XML_URI, XML_PREFIX, "lang"); 
            } else if (methodName == "getSmallIcon") {
                return _getterElem("small-icon");
            } else if (methodName == "setSmallIcon") {
                return _setterElem("small-icon");
            } else if (methodName == "getLargeIcon") {
                return _getterElem("large-icon");
            } else if (methodName == "setLargeIcon") {
                return _setterElem("large-icon");
            }
        } else if (parentIntf == InitParam.class) {
            if (methodName == "getParamName") {
                return _getterElem("param-name"); 
            } else if (methodName == "setParamName") {
                return _setterElem("param-name"); 
            } else if (methodName == "getParamValue") {
                return _getterElem("param-value"); 
            } else if (methodName == "setParamValue") {
                return _setterElem("param-value"); 
            } else if (methodName == "getDescription") {
                return _getterElem("description"); 
            } else if (methodName == "setDescription") {
                return _setterElem("description"); 
            } 
        } else if (parentIntf == JndiEnvironmentRefsGroup.class) {
            // A non-null args array skips every name below and reaches utilMethod at the end; an
            // empty array also counts as non-null here, so only calls passing null are matched
            // against the list.
            if (args != null) {
                // create* with arguments: the J2eeUtil helper of that name
            } else if (methodName == "getEnvEntries") {
                return _listElems("env-entry", EnvEntry.class); 
            } else if (methodName == "createEnvEntry") {
                return _createElem("env-entry"); 
            } else if (methodName == "getEjbRefs") {
                return _listElems("ejb-ref", EjbRef.class); 
            } else if (methodName == "createEjbRef") {
                return _createElem("ejb-ref"); 
            } else if (methodName == "getEjbLocalRefs") {
                return _listElems("ejb-local-ref", EjbLocalRef.class); 
            } else if (methodName == "createEjbLocalRef") {
                return _createElem("ejb-local-ref"); 
            } else if (methodName == "getResourceRefs") {
                return _listElems("resource-ref", ResourceRef.class); 
            } else if (methodName == "createResourceRef") {
                return _createElem("resource-ref"); 
            } else if (methodName == "getResourceEnvRefs") {
                return _listElems("resource-env-ref", ResourceEnvRef.class); 
            } else if (methodName == "createResourceEnvRef") {
                return _createElem("resource-env-ref"); 
            } else if (methodName == "getMessageDestinationRefs") {
                return _listElems("message-destination-ref", MessageDestinationRef.class); 
            } else if (methodName == "createMessageDestinationRef") {
                return _createElem("message-destination-ref"); 
            } 
        } else if (parentIntf == Listener.class) {
            if (methodName == "getListenerClass") {
                return _getterElem("listener-class"); 
            } else if (methodName == "setListenerClass") {
                return _setterElem("listener-class"); 
            } 
        } else if (parentIntf == MessageDestination.class) {
            if (methodName == "getMessageDestinationName") {
                return _getterElem("message-destination-name");
            } else if (methodName == "setMessageDestinationName") {
                return _setterElem("message-destination-name");
            }
        } else if (parentIntf == MessageDestinationRef.class) {
            if (methodName == "getMessageDestinationRefName") {
                return _getterElem("message-destination-ref-name"); 
            } else if (methodName == "setMessageDestinationRefName") {
                return _setterElem("message-destination-ref-name"); 
            } else if (methodName == "getMessageDestinationType") {
                return _getterElem("message-destination-type"); 
            } else if (methodName == "setMessageDestinationType") {
                return _setterElem("message-destination-type"); 
            } else if (methodName == "getMessageDestinationUsage") {
                return _getterElem("message-destination-usage"); 
            } else if (methodName == "setMessageDestinationUsage") {
                return _setterElem("message-destination-usage"); 
            } else if (methodName == "getMessageDestinationLink") {
                return _getterElem("message-destination-link"); 
            } else if (methodName == "setMessageDestinationLink") {
                return _setterElem("message-destination-link"); 
            } 
        } else if (parentIntf == ParamValue.class) {
            if (methodName == "getDescriptions") {
                return _listElems("description", Description.class); 
            } else if (methodName == "createDescription") {
                return _createElem("description"); 
            } else if (methodName == "getParamName") {
                return _getterElem("param-name"); 
            } else if (methodName == "setParamName") {
                return _setterElem("param-name"); 
            } else if (methodName == "getParamValue") {
                return _getterElem("param-value"); 
            } else if (methodName == "setParamValue") {
                return _setterElem("param-value"); 
            } 
        } else if (parentIntf == Pcdata.class) {
            if (methodName == "getPcdata") {
                return getterPcdata(); 
            } else if (methodName == "setPcdata") {
                return setterPcdata(); 
            } 
        } else if (parentIntf == PortComponentRef.class) {
            if (methodName == "getServiceEndpointInterface") {
                return _getterElem("service-endpoint-interface"); 
            } else if (methodName == "setServiceEndpointInterface") {
                return _setterElem("service-endpoint-interface"); 
            } else if (methodName == "getPortComponentLink") {
                return _getterElem("port-component-link"); 
            } else if (methodName == "setPortComponentLink") {
                return _setterElem("port-component-link"); 
            } 
        } else if (parentIntf == ResourceEnvRef.class) {
            if (methodName == "getResourceEnvRefName") {
                return _getterElem("resource-env-ref-name"); 
            } else if (methodName == "setResourceEnvRefName") {
                return _setterElem("resource-env-ref-name"); 
            } else if (methodName == "getResourceEnvRefType") {
                return _getterElem("resource-env-ref-type"); 
            } else if (methodName == "setResourceEnvRefType") {
                return _setterElem("resource-env-ref-type"); 
            } 
        } else if (parentIntf == ResourceRef.class) {
            if (methodName == "getResRefName") {
                return _getterElem("res-ref-name");
            } else if (methodName == "setResRefName") {
                return _setterElem("res-ref-name");
            } else if (methodName == "getResType") {
                return _getterElem("res-type");
            } else if (methodName == "setResType") {
                return _setterElem("res-type");
            } else if (methodName == "getResAuth") {
                return _getterElem("res-auth");
            } else if (methodName == "setResAuth") {
                return _setterElem("res-auth");
            } else if (methodName == "getResSharingScope") {
                return _getterElem("res-sharing-scope");
            } else if (methodName == "setResSharingScope") {
                return _setterElem("res-sharing-scope");
            }
        } else if (parentIntf == RunAs.class) {
            if (methodName == "getRoleName") {
                return _getterElem("role-name");
            } else if (methodName == "setRoleName") {
                return _setterElem("role-name");
            }   
        } else if (parentIntf == SecurityRole.class) {
            if (methodName == "getRoleName") {
                return _getterElem("role-name");
            } else if (methodName == "setRoleName") {
                return _setterElem("role-name");
            }
        } else if (parentIntf == SecurityRoleRef.class) {
            if (methodName == "getRoleName") {
                return _getterElem("role-name");
            } else if (methodName == "setRoleName") {
                return _setterElem("role-name");
            } else if (methodName == "getRoleLink") {
                return _getterElem("role-link");
            } else if (methodName == "setRoleLink") {
                return _setterElem("role-link");
            }
        } else if (parentIntf == ServiceRef.class) {
            if (methodName == "getServiceRefName") {
                return _getterElem("service-ref-name"); 
            } else if (methodName == "setServiceRefName") {
                return _setterElem("service-ref-name"); 
            } else if (methodName == "getServiceInterface") {
                return _getterElem("service-interface"); 
            } else if (methodName == "setServiceInterface") {
                return _setterElem("service-interface"); 
            } else if (methodName == "getWsdlFile") {
                return _getterElem("wsdl-file"); 
            } else if (methodName == "setWsdlFile") {
                return _setterElem("wsdl-file"); 
            } else if (methodName == "getJaxrpcMappingFile") {
                return _getterElem("jaxrpc-mapping-file"); 
            } else if (methodName == "setJaxrpcMappingFile") {
                return _setterElem("jaxrpc-mapping-file"); 
            } else if (methodName == "getServiceQname") {
                return _getterElem("service-qname");
            } else if (methodName == "setServiceQname") {
                return _setterElem("service-qname");
            } else if (methodName == "getPortComponentRefs") {
                return _listElems("port-component-ref", PortComponentRef.class); 
            } else if (methodName == "createPortComponentRef") {
                return _createElem("port-component-ref"); 
            } else if (methodName == "getHandlers") {
                return _listElems("service-ref-handler", ServiceRefHandler.class); 
            } else if (methodName == "createHandler") {
                return _createElem("service-ref-handler"); 
            } 
        } else if (parentIntf == ServiceRefGroup.class) {
            if (methodName == "getServiceRefs") {
                return _listElems("service-ref", ServiceRef.class); 
            } else if (methodName == "createServiceRef") {
                return _createElem("service-ref"); 
            } 
        } else if (parentIntf == ServiceRefHandler.class) {
            if (methodName == "getHandlerName") {
                return _getterElem("handler-name"); 
            } else if (methodName == "setHandlerName") {
                return _setterElem("handler-name"); 
            } else if (methodName == "getHandlerClass") {
                return _getterElem("handler-class"); 
            } else if (methodName == "setHandlerClass") {
                return _setterElem("handler-class"); 
            } else if (methodName == "getInitParams") {
                return _listElems("init-param", InitParam.class); 
            } else if (methodName == "createInitParam") {
                return _createElem("init-param"); 
            } else if (methodName == "getSoapRoles") {
                return _listElems("soap-role", String.class); 
            } else if (methodName == "getPortNames") {
                return _listElems("port-name", String.class); 
            } 
        } else if (parentIntf == TranslatablePcdata.class) {
            // TranslatablePcdata binds only the xml:lang attribute; other method names on it fall
            // through to utilMethod.
            if (methodName == "getXmlLang") {
                return getterAttrNS(XML_URI, "lang"); 
            } else if (methodName == "setXmlLang") {
                return setterAttrNS(XML_URI, XML_PREFIX, "lang"); 
            } 

        } else {
            // interfaces not bound here have no binding info at all
            return null;
        }

        // Reached for every matched interface whose method name is not listed, and for every call
        // with non-null args; lookup is delegated to the class returned by getUtilClass.
        return utilMethod(getUtilClass());
    }
    
    /**
     * Returns a rank for a child element within a parent type: 1 for the first listed name, rising
     * by one per name, and 0 when either the parent or the name is unknown. Only localName is
     * compared and nsURI is ignored, so the same ranks hold in every version. For example, EjbRef
     * with "home" gives 4, and EjbLocalRef with "local-home" also gives 4, so both reference kinds
     * put their home element in the same slot.
     */
    protected int elem2intImpl(Class parentIntf, String nsURI, String localName) {
        // BaseEjbRef, Describable13, DescriptionGroup, JndiEnvironmentRefsGroup, Pcdata,
        // ServiceRefGroup and TranslatablePcdata have no ranks here, so every child name returns 0
        // for them.
        if (parentIntf == EjbLocalRef.class) {
            if (localName.equals("description")) {
                return 1;
            } else if (localName == "ejb-ref-name") {
                return 2;
            } else if (localName == "ejb-ref-type") {
                return 3;
            } else if (localName == "local-home") {
                return 4;
            } else if (localName == "local") {
                return 5;
            } else if (localName == "ejb-link") {
                return 6;
            }
        } else if (parentIntf == EjbRef.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "ejb-ref-name") {
                return 2;
            } else if (localName == "ejb-ref-type") {
                return 3;
            } else if (localName == "home") {
                return 4;
            } else if (localName == "remote") {
                return 5;
            } else if (localName == "ejb-link") {
                return 6;
            }
        } else if (parentIntf == EnvEntry.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "env-entry-name") {
                return 2;
            } else if (localName == "env-entry-type") {
                return 3;
            } else if (localName == "env-entry-value") {
                return 4;
            }
        } else if (parentIntf == Icon.class) {
            if (localName == "small-icon") {
                return 1;
            } else if (localName == "large-icon") {
                return 2;
            }
        } else if (parentIntf == InitParam.class) {
            if (localName == "param-name") {
                return 1;
            } else if (localName == "param-value") {
                return 2;
            } else if (localName == "description") {
                return 3;
            }
        } else if (parentIntf == Listener.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "display-name") {
                return 2;
            } else if (localName == "icon") {
                return 3;
            } else if (localName == "listener-class") {
                return 4;
            }
        } else if (parentIntf == MessageDestination.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "display-name") {
                return 2;
            } else if (localName == "icon") {
                return 3;
            } else if (localName == "message-destination-name") {
                return 4;
            }
        } else if (parentIntf == MessageDestinationRef.class) {
            if (localName == "description") {
                return 1; 
            } else if (localName == "message-destination-ref-name") {
                return 2; 
            } else if (localName == "message-destination-type") {
                return 3; 
            } else if (localName == "message-destination-usage") {
                return 4; 
            } else if (localName == "message-destination-link") {
                return 5; 
            } 
        } else if (parentIntf == ParamValue.class) {
            if (localName == "description") {
                return 1; 
            } else if (localName == "param-name") {
                return 2; 
            } else if (localName == "param-value") {
                return 3; 
            } 
        } else if (parentIntf == PortComponentRef.class) {
            if (localName == "service-endpoint-interface") {
                return 1; 
            } else if (localName == "port-component-link") {
                return 2; 
            } 
        } else if (parentIntf == ResourceEnvRef.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "resource-env-ref-name") {
                return 2;
            } else if (localName == "resource-env-ref-type") {
                return 3;
            }
        } else if (parentIntf == ResourceRef.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "res-ref-name") {
                return 2;
            } else if (localName == "res-type") {
                return 3;
            } else if (localName == "res-auth") {
                return 4;
            } else if (localName == "res-sharing-scope") {
                return 5;
            }
        } else if (parentIntf == RunAs.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "role-name") {
                return 2;
            }
        } else if (parentIntf == SecurityRole.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "role-name") {
                return 2;
            }
        } else if (parentIntf == SecurityRoleRef.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "role-name") {
                return 2;
            } else if (localName == "role-link") {
                return 3;
            }
        } else if (parentIntf == ServiceRef.class) {
            if (localName == "description") {
                return 1;
            } else if (localName == "display-name") {
                return 2;
            } else if (localName == "icon") {
                return 3;
            } else if (localName == "service-ref-name") {
                return 4; 
            } else if (localName == "service-interface") {
                return 5; 
            } else if (localName == "wsdl-file") {
                return 6; 
            } else if (localName == "jaxrpc-mapping-file") {
                return 7; 
            } else if (localName == "service-qname") {
                return 8; 
            } else if (localName == "port-component-ref") {
                return 9; 
            } else if (localName == "service-ref-handler") {
                return 10; 
            } 
        } else if (parentIntf == ServiceRefHandler.class) {
            if (localName == "description") {
                return 1; 
            } else if (localName == "display-name") {
                return 2; 
            } else if (localName == "icon") {
                return 3; 
            } else if (localName == "handler-name") {
                return 4; 
            } else if (localName == "handler-class") {
                return 5; 
            } else if (localName == "init-param") {
                return 6; 
            } else if (localName == "soap-header") {
                return 7; 
            } else if (localName == "soap-role") {
                return 8; 
            } else if (localName == "port-name") {
                return 9; 
            } 
        }
        // unknown element
        return 0;
    }
    
    /**
     * Version 3 or above reads the element in J2EE_URI_5, version 2 reads it in J2EE_URI, and
     * anything else reads it by unqualified local name. For example, new J2eeBinding(0) takes the
     * unqualified branch because 0 is neither >= 3 nor == 2.
     */
    private XMLBindingInfo _getterElem(String localName) {
      if (m_J2eeVersion >= J2EE_5_0_VERSION) {
        return getterElemNS(J2EE_URI_5, localName);
      } else if (m_J2eeVersion == J2EE_1_4_VERSION) {
        return getterElemNS(J2EE_URI, localName);
      } else {
        return getterElem(localName);
      }
    }
    
    /**
     * Uses the same version choice as _getterElem; the namespaced setter also takes the prefix so
     * that a newly written element can be given its qualified name.
     */
    private XMLBindingInfo _setterElem(String localName) {
      if (m_J2eeVersion >= J2EE_5_0_VERSION) {
        return setterElemNS(J2EE_URI_5, J2EE_PREFIX_5, localName);
      } else if (m_J2eeVersion == J2EE_1_4_VERSION) {
        return setterElemNS(J2EE_URI, J2EE_PREFIX, localName);
      } else {
        return setterElem(localName);
      } 
    }

    /**
     * Uses the same three-way choice, so elements created through one binding are all placed in
     * that binding's namespace, or in none for version 1 and lower codes.
     */
    private XMLBindingInfo _createElem(String localName) {
      if (m_J2eeVersion >= J2EE_5_0_VERSION) {
        return createElemNS(J2EE_URI_5, J2EE_PREFIX_5, localName);
      } else if (m_J2eeVersion == J2EE_1_4_VERSION) {
        return createElemNS(J2EE_URI, J2EE_PREFIX, localName);
      } else {
        return createElem(localName);
      }
    }
    
    /**
     * type is passed through unchanged to say what each list entry is, for example EnvEntry.class
     * for env-entry children or String.class for text-only entries; only the namespace choice
     * depends on the version.
     */
    private XMLBindingInfo _listElems(String localName, final Class type) {
      if (m_J2eeVersion >= J2EE_5_0_VERSION) {
        return listElemsNS(J2EE_URI_5, J2EE_PREFIX_5, localName, type);
      } else if (m_J2eeVersion == J2EE_1_4_VERSION) {
        return listElemsNS(J2EE_URI, J2EE_PREFIX, localName, type);
      } else {
        return listElems(localName, type);
      }
    }
}
