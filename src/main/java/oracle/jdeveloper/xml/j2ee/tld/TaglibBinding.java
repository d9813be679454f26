/*
 * Maps the accessor methods of tag library descriptor interfaces to XML child elements, for four
 * descriptor versions, through the XMLBinding framework. A private constructor fixes the version
 * and the element namespace, and the static factories choose that pair: 1.1 and 1.2 take a
 * namespace from the caller, while 2.0 and 2.1 use fixed ones. getBindingInfo takes a parent
 * interface and a method name and returns a getter, setter, create or list binding for a named
 * child element, using element names that differ by version; the shared description and
 * display-name groups serve as a fallback. elem2intImpl gives each child element an ordinal per
 * parent and version, and getChainedBinding lazily supplies a J2eeBinding at the matching platform
 * level. Unmatched lookups yield null or 0.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;
import oracle.jdeveloper.xml.j2ee.Describable13;
import oracle.jdeveloper.xml.j2ee.Description;
import oracle.jdeveloper.xml.j2ee.DescriptionGroup;
import oracle.jdeveloper.xml.j2ee.DisplayName;
import oracle.jdeveloper.xml.j2ee.Icon;
import oracle.jdeveloper.xml.j2ee.J2eeBinding;
import oracle.jdeveloper.xml.j2ee.Listener;

/**
 * Each instance resolves names for the one version fixed when it was built; the only state that
 * changes after construction is the lazily created chained binding.
 */
final class TaglibBinding extends XMLBinding {
    /**
     * Serves as the element namespace for 2.0 and for the no-argument constructor, and in every
     * version as the namespace of the version attribute on Taglib.
     */
    static final String URI20 = "http://java.sun.com/xml/ns/j2ee"; //NOI18N
    /**
     * Only forTaglib_2_1 uses this namespace.
     */
    static final String URI21 = "http://java.sun.com/xml/ns/javaee"; //NOI18N

    /**
     * Passed as the prefix argument to every setter, create and list binding built by the helpers
     * below, and to the Taglib version attribute setter, in every version.
     */
    private static final String PFX20 = ""; //NOI18N

    /**
     * These version codes are compared numerically, as in m_Version < VERSION_2_0 and m_Version >=
     * VERSION_2_1, so they must keep the ascending order 257 < 258 < 512 < 513. Any version added
     * between them needs a value that falls into the right place in that order.
     */
    private static final int VERSION_1_1 = 257;
    private static final int VERSION_1_2 = 258;
    private static final int VERSION_2_0 = 512;
    private static final int VERSION_2_1 = 513;

    /**
     * Gives the same binding as forTaglib_2_0: version 2.0 with URI20 as the element namespace.
     */
    public TaglibBinding() {
        this(VERSION_2_0, URI20);
    }

    /**
     * This is the only place that sets the version and the namespace. Both are final, so a binding
     * never switches version, and the chained binding stays null until it is first requested.
     */
    private TaglibBinding(int version, String namespace) {
        m_Version = version;
        m_Namespace = namespace;
    }

    /**
     * Selects the unhyphenated 1.1 element names such as tagclass, shortname and info. The given
     * namespace is applied to every element that the helpers bind, so it must match the namespace
     * of the elements in the document.
     */
    static TaglibBinding forTaglib_1_1(String namespace) {
        return new TaglibBinding(VERSION_1_1, namespace);
    }

    /**
     * Version 1.2 uses the hyphenated element names, as the 2.x versions do, but has its own
     * ordinal tables for Tag and Taglib. The namespace comes from the caller, as it does for 1.1.
     */
    static TaglibBinding forTaglib_1_2(String namespace) {
        return new TaglibBinding(VERSION_1_2, namespace);
    }

    /**
     * Gives the same result as the public constructor.
     */
    static TaglibBinding forTaglib_2_0() {
        return new TaglibBinding(VERSION_2_0, URI20);
    }

    /**
     * The only factory that uses URI21. It is also the only version for which getBindingInfo
     * offers the deferred-value and deferred-method bindings on Attribute.
     */
    static TaglibBinding forTaglib_2_1() {
        return new TaglibBinding(VERSION_2_1, URI21);
    }

    /**
     * Taglib is the entry interface. The other interfaces handled here are reached through its
     * list and create methods, as the type arguments of _listElems show: getTags yields Tag, and
     * Tag.getAttributes yields Attribute.
     */
    protected Class getRootInterface() {
        return Taglib.class;
    }

    /**
     * Builds the J2eeBinding on the first call and reuses it afterwards: 1.1 and 1.2 map to J2EE
     * 1.3, 2.0 to 1.4 and 2.1 to 5.0. The private constructor is only ever called with one of the
     * four version constants, so one case always matches and the value returned is not null.
     */
    protected XMLBinding getChainedBinding() {
        if (m_ChainedBinding == null) {
            switch (m_Version) {
                case VERSION_1_1:
                case VERSION_1_2:
                    m_ChainedBinding = new J2eeBinding(J2eeBinding.J2EE_1_3_VERSION);
                    break;
                case VERSION_2_0:
                    m_ChainedBinding = new J2eeBinding(J2eeBinding.J2EE_1_4_VERSION);
                    break;
                case VERSION_2_1:
                    m_ChainedBinding = new J2eeBinding(J2eeBinding.J2EE_5_0_VERSION);
                    break;
            }
        }
        return m_ChainedBinding;
    }

    /**
     * Dispatches first on parentIntf and then on methodName. methodName is compared with ==, so a
     * name matches only if the caller passes the same String instance as the literal, for example
     * an interned one. Inside a branch, each else-if chain ends in a version test whose arms may
     * match nothing; an unmatched name then drops into the next chain instead of returning. The
     * result is null when no pair matches.
     */
    protected XMLBindingInfo getBindingInfo(Class parentIntf,
                                            String methodName, Object[] args) {
        // Each Attribute accessor maps to the child element of the same name, so getRequired binds
        // required. getFragement and setFragement bind the fragment element whatever the version.
        if (parentIntf == Attribute.class) {
            if (methodName == "getName") {
                return _getterElem("name");
            } else if (methodName == "setName") {
                return _setterElem("name");
            } else if (methodName == "getRequired") {
                return _getterElem("required");
            } else if (methodName == "setRequired") {
                return _setterElem("required");
            } else if (methodName == "getRtexprvalue") {
                return _getterElem("rtexprvalue");
            } else if (methodName == "setRtexprvalue") {
                return _setterElem("rtexprvalue");
            } else if (methodName == "getType") {
                return _getterElem("type");
            } else if (methodName == "setType") {
                return _setterElem("type");
            } else if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            } else if (methodName == "getFragement") {
                return _getterElem("fragment");
            } else if (methodName == "setFragement") {
                return _setterElem("fragment");
            } else if (m_Version >= VERSION_2_1) {
                if (methodName == "getDeferredValue") {
                    return _getterElem("deferred-value");
                } else if (methodName == "setDeferredValue") {
                    return _setterElem("deferred-value");
                } else if (methodName == "createDeferredValue") {
                    return _createElem("deferred-value");
                } else if (methodName == "getDeferredMethod") {
                    return _getterElem("deferred-method");
                } else if (methodName == "setDeferredMethod") {
                    return _setterElem("deferred-method");
                } else if (methodName == "createDeferredMethod") {
                    return _createElem("deferred-method");
                }
            }
        } else if (parentIntf == DeferredValue.class) {
            if (methodName == "getType") {
                return _getterElem("type");
            } else if (methodName == "setType") {
                return _setterElem("type");
            }
        } else if (parentIntf == DeferredMethod.class) {
            if (methodName == "getMethodSignature") {
                return _getterElem("method-signature");
            } else if (methodName == "setMethodSignature") {
                return _setterElem("method-signature");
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
        } else if (parentIntf == Listener.class) {
            if (methodName == "getListenerClass") {
                return _getterElem("listener-class");
            } else if (methodName == "setListenerClass") {
                return _setterElem("listener-class");
            } else if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            } else if (methodName == "getDisplayName") {
                return _getterElem("display-name");
            } else if (methodName == "setDisplayName") {
                return _setterElem("display-name");
            } else if (methodName == "getIcon") {
                return _getterElem("icon");
            } else if (methodName == "setIcon") {
                return _setterElem("icon");
            } else if (methodName == "createIcon") {
                return _createElem("icon");
            }
        } else if (parentIntf == Tag.class) {
            if (methodName == "getIcon") {
                return _getterElem("icon");
            } else if (methodName == "setIcon") {
                return _setterElem("icon");
            } else if (methodName == "createIcon") {
                return _createElem("icon");
            } else if (methodName == "getName") {
                return _getterElem("name");
            } else if (methodName == "setName") {
                return _setterElem("name");
            } else if (m_Version == VERSION_1_1) {
                if (methodName == "getTagClass") {
                    return _getterElem("tagclass");
                } else if (methodName == "setTagClass") {
                    return _setterElem("tagclass");
                } else if (methodName == "getTeiClass") {
                    return _getterElem("teiclass");
                } else if (methodName == "setTeiClass") {
                    return _setterElem("teiclass");
                } else if (methodName == "getBodyContent") {
                    return _getterElem("bodycontent");
                } else if (methodName == "setBodyContent") {
                    return _setterElem("bodycontent");
                }
            } else {
                if (methodName == "getTagClass") {
                    return _getterElem("tag-class");
                } else if (methodName == "setTagClass") {
                    return _setterElem("tag-class");
                } else if (methodName == "getTeiClass") {
                    return _getterElem("tei-class");
                } else if (methodName == "setTeiClass") {
                    return _setterElem("tei-class");
                } else if (methodName == "getBodyContent") {
                    return _getterElem("body-content");
                } else if (methodName == "setBodyContent") {
                    return _setterElem("body-content");
                }
            }
            // small-icon and large-icon are bound directly under tag, alongside the icon element
            // bound in the first chain. All three are offered regardless of version.
            if (methodName == "getDisplayName") {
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
            } else if (m_Version == VERSION_1_1) {
                if (methodName == "getDescription") {
                    return _getterElem("info");
                } else if (methodName == "setDescription") {
                    return _setterElem("info");
                }
            } else {
                if (methodName == "getDescription") {
                    return _getterElem("description");
                } else if (methodName == "setDescription") {
                    return _setterElem("description");
                }
            }
            // Repeated children get list bindings typed with the item interface, so each Attribute
            // that getAttributes yields comes back into this method with parentIntf ==
            // Attribute.class.
            if (methodName == "getVariables") {
                return _listElems("variable", Variable.class);
            } else if (methodName == "createVariable") {
                return _createElem("variable");
            } else if (methodName == "getAttributes") {
                return _listElems("attribute", Attribute.class);
            } else if (methodName == "createAttribute") {
                return _createElem("attribute");
            } else if (methodName == "getExample") {
                return _getterElem("example");
            } else if (methodName == "setExample") {
                return _setterElem("example");
            } else if (methodName == "getDynamicAttributes") {
                return _getterElem("dynamic-attributes");
            } else if (methodName == "setDynamicAttributes") {
                return _setterElem("dynamic-attributes");
            }
        } else if (parentIntf == Taglib.class) {
            if (methodName == "getVersion") {
                return getterAttrNS(URI20, "version");
            } else if (methodName == "setVersion") {
                return setterAttrNS(URI20, PFX20, "version");
            } else if (m_Version == VERSION_1_1) {
                if (methodName == "getTlibVersion") {
                    return _getterElem("tlibversion");
                } else if (methodName == "setTlibVersion") {
                    return _setterElem("tlibversion");
                } else if (methodName == "getJspVersion") {
                    return _getterElem("jspversion");
                } else if (methodName == "setJspVersion") {
                    return _setterElem("jspversion");
                } else if (methodName == "getShortName") {
                    return _getterElem("shortname");
                } else if (methodName == "setShortName") {
                    return _setterElem("shortname");
                }
            } else {
                if (methodName == "getTlibVersion") {
                    return _getterElem("tlib-version");
                } else if (methodName == "setTlibVersion") {
                    return _setterElem("tlib-version");
                } else if (methodName == "getJspVersion") {
                    return _getterElem("jsp-version");
                } else if (methodName == "setJspVersion") {
                    return _setterElem("jsp-version");
                } else if (methodName == "getShortName") {
                    return _getterElem("short-name");
                } else if (methodName == "setShortName") {
                    return _setterElem("short-name");
                }
            }
            // uri, display-name, icon, small-icon and large-icon use the same names in every
            // version.
            if (methodName == "getUri") {
                return _getterElem("uri");
            } else if (methodName == "setUri") {
                return _setterElem("uri");
            } else if (methodName == "getDisplayName") {
                return _getterElem("display-name");
            } else if (methodName == "setDisplayName") {
                return _setterElem("display-name");
            } else if (methodName == "getIcon") {
                return _getterElem("icon");
            } else if (methodName == "setIcon") {
                return _setterElem("icon");
            } else if (methodName == "createIcon") {
                return _createElem("icon");
            } else if (methodName == "getSmallIcon") {
                return _getterElem("small-icon");
            } else if (methodName == "setSmallIcon") {
                return _setterElem("small-icon");
            } else if (methodName == "getLargeIcon") {
                return _getterElem("large-icon");
            } else if (methodName == "setLargeIcon") {
                return _setterElem("large-icon");
            } else if (m_Version == VERSION_1_1) {
                if (methodName == "getDescription") {
                    return _getterElem("info");
                } else if (methodName == "setDescription") {
                    return _setterElem("info");
                }
            } else {
                if (methodName == "getDescription") {
                    return _getterElem("description");
                } else if (methodName == "setDescription") {
                    return _setterElem("description");
                }
            }
            // validator is a single child. listener, tag, tag-file and function are lists, and the
            // branches above resolve their item interfaces further.
            if (methodName == "getValidator") {
                return _getterElem("validator");
            } else if (methodName == "setValidator") {
                return _setterElem("validator");
            } else if (methodName == "createValidator") {
                return _createElem("validator");
            } else if (methodName == "getListeners") {
                return _listElems("listener", Listener.class);
            } else if (methodName == "createListener") {
                return _createElem("listener");
            } else if (methodName == "getTags") {
                return _listElems("tag", Tag.class);
            } else if (methodName == "createTag") {
                return _createElem("tag");
            } else if (methodName == "getTagFiles") {
                return _listElems("tag-file", TagFile.class);
            } else if (methodName == "createTagFile") {
                return _createElem("tag-file");
            } else if (methodName == "getFunctions") {
                return _listElems("function", Function.class);
            } else if (methodName == "createFunction") {
                return _createElem("function");
            }
        } else if (parentIntf == Validator.class) {
            if (methodName == "getValidatorClass") {
                return _getterElem("validator-class");
            } else if (methodName == "setValidatorClass") {
                return _setterElem("validator-class");
            } else if (methodName == "getInitParams") {
                return _listElems("init-param", InitParam.class);
            } else if (methodName == "createInitParam") {
                return _createElem("init-param");
            } else if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            }
        } else if (parentIntf == Variable.class) {
            if (methodName == "getNameGiven") {
                return _getterElem("name-given");
            } else if (methodName == "setNameGiven") {
                return _setterElem("name-given");
            } else if (methodName == "getNameFromAttribute") {
                return _getterElem("name-from-attribute");
            } else if (methodName == "setNameFromAttribute") {
                return _setterElem("name-from-attribute");
            } else if (methodName == "getVariableClass") {
                return _getterElem("variable-class");
            } else if (methodName == "setVariableClass") {
                return _setterElem("variable-class");
            } else if (methodName == "getDeclare") {
                return _getterElem("declare");
            } else if (methodName == "setDeclare") {
                return _setterElem("declare");
            } else if (methodName == "getScope") {
                return _getterElem("scope");
            } else if (methodName == "setScope") {
                return _setterElem("scope");
            } else if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            }
        } else if (parentIntf == TagFile.class) {
            if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            } else if (methodName == "getDisplayName") {
                return _getterElem("display-name");
            } else if (methodName == "setDisplayName") {
                return _setterElem("display-name");
            } else if (methodName == "getIcon") {
                return _getterElem("icon");
            } else if (methodName == "setIcon") {
                return _setterElem("icon");
            } else if (methodName == "createIcon") {
                return _createElem("icon");
            } else if (methodName == "getName") {
                return _getterElem("name");
            } else if (methodName == "setName") {
                return _setterElem("name");
            } else if (methodName == "getPath") {
                return _getterElem("path");
            } else if (methodName == "setPath") {
                return _setterElem("path");
            } else if (methodName == "getExample") {
                return _getterElem("example");
            } else if (methodName == "setExample") {
                return _setterElem("example");
            }
        } else if (parentIntf == Function.class) {
            if (methodName == "getDescription") {
                return _getterElem("description");
            } else if (methodName == "setDescription") {
                return _setterElem("description");
            } else if (methodName == "getDisplayName") {
                return _getterElem("display-name");
            } else if (methodName == "setDisplayName") {
                return _setterElem("display-name");
            } else if (methodName == "getIcon") {
                return _getterElem("icon");
            } else if (methodName == "setIcon") {
                return _setterElem("icon");
            } else if (methodName == "createIcon") {
                return _createElem("icon");
            } else if (methodName == "getName") {
                return _getterElem("name");
            } else if (methodName == "setName") {
                return _setterElem("name");
            } else if (methodName == "getFunctionClass") {
                return _getterElem("function-class");
            } else if (methodName == "setFunctionClass") {
                return _setterElem("function-class");
            } else if (methodName == "getFunctionSignature") {
                return _getterElem("function-signature");
            } else if (methodName == "setFunctionSignature") {
                return _setterElem("function-signature");
            } else if (methodName == "getExample") {
                return _getterElem("example");
            } else if (methodName == "setExample") {
                return _setterElem("example");
            }
        }
        // This if is separate from the chain above. When a parent handled above finds no match,
        // control reaches this point, fails both equality tests and returns null. Only
        // Describable13 and DescriptionGroup parents can match here, and they are also bound in
        // m_Namespace.
        if (parentIntf == Describable13.class) {
            // getDescriptions lists every description child as a Description, while getDescription
            // and setDescription bind a single description element.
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
            // The plural getters list display-name children as DisplayName and icon children as
            // Icon. The singular ones bind one element, and small-icon and large-icon are bound
            // directly under the parent.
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
        }
        // Reached for any pair with no match, including names valid only in other versions, for
        // example getDeferredValue on a 2.0 binding.
        return null;
    }

    // Maps a child element to its position in the parent's content model;
    // 0 when the element is unknown.
    protected int elem2intImpl(Class parentIntf, String nsURI,
                               String localName) {
        // Each parent picks a table by version. The values can only be compared within one parent
        // and version: description is 1 under a 2.0 Attribute but 5 under 1.1. localName is
        // compared with ==, so it must be the same String instance as the literal.
        if (parentIntf == Attribute.class) {
            // Versions 1.1 and 1.2 share this order (m_Version < 512), with description last at 5.
            // Version 2.0 moves description to the front and adds fragment at 6.
            if (m_Version < VERSION_2_0) {
                if (localName == "name") {
                    return A_NAME_1_1;
                } else if (localName == "required") {
                    return A_REQUIRED_1_1;
                } else if (localName == "rtexprvalue") {
                    return A_RTEXPRVALUE_1_1;
                } else if (localName == "type") {
                    return A_TYPE_1_1;
                } else if (localName == "description") {
                    return A_DESCRIPTION_1_1;
                }
            } else if (m_Version == VERSION_2_0) {
                if (localName == "description") {
                    return A_DESCRIPTION_2_0;
                } else if (localName == "name") {
                    return A_NAME_2_0;
                } else if (localName == "required") {
                    return A_REQUIRED_2_0;
                } else if (localName == "rtexprvalue") {
                    return A_RTEXPRVALUE_2_0;
                } else if (localName == "type") {
                    return A_TYPE_2_0;
                } else if (localName == "fragment") {
                    return A_FRAGMENT_2_0;
                }
            } else {
                if (localName == "description") {
                    return A_DESCRIPTION_2_1;
                } else if (localName == "name") {
                    return A_NAME_2_1;
                } else if (localName == "required") {
                    return A_REQUIRED_2_1;
                } else if (localName == "rtexprvalue") {
                    return A_RTEXPRVALUE_2_1;
                } else if (localName == "type") {
                    return A_TYPE_2_1;
                } else if (localName == "fragment") {
                    return A_FRAGMENT_2_1;
                } else if (localName == "deferred-value") {
                    return A_DEFERRED_VALUE_2_1;
                } else if (localName == "deferred-method") {
                    return A_DEFERRED_METHOD_2_1;
                }
            }
        } else if (parentIntf == InitParam.class) {
            // Before 2.0, description follows param-value at 3; from 2.0 onward it comes first at
            // 1.
            if (m_Version < VERSION_2_0) {
                if (localName == "param-name") {
                    return I_PARAM_NAME_1_1;
                } else if (localName == "param-value") {
                    return I_PARAM_VALUE_1_1;
                } else if (localName == "description") {
                    return I_DESCRIPTION_1_1;
                }
            } else {
                if (localName == "description") {
                    return I_DESCRIPTION_2_0;
                } else if (localName == "param-name") {
                    return I_PARAM_NAME_2_0;
                } else if (localName == "param-value") {
                    return I_PARAM_VALUE_2_0;
                }
            }
        } else if (parentIntf == Listener.class) {
            // Before 2.0 only listener-class has an ordinal, so any other child gives 0. From 2.0,
            // description, display-name and icon come before listener-class.
            if (m_Version < VERSION_2_0) {
                if (localName == "listener-class") {
                    return L_LISTENER_CLASS_1_1;
                }
            } else {
                if (localName == "description") {
                    return L_DESCRIPTION;
                } else if (localName == "display-name") {
                    return L_DISPLAY_NAME;
                } else if (localName == "icon") {
                    return L_ICON;
                } else if (localName == "listener-class") {
                    return L_LISTENER_CLASS;
                }
            }
        } else if (parentIntf == Tag.class) {
            // There are three tables: 1.1, 1.2, and one shared by 2.0 and 2.1.
            if (m_Version == VERSION_1_1) {
                // In 1.1, name through info take 1 to 5 and attribute takes 10, so attribute still
                // sorts after info.
                if (localName == "name") {
                    return T_NAME_1_1;
                } else if (localName == "tagclass") {
                    return T_TAG_CLASS_1_1;
                } else if (localName == "teiclass") {
                    return T_TEI_CLASS_1_1;
                } else if (localName == "bodycontent") {
                    return T_BODY_CONTENT_1_1;
                } else if (localName == "info") {
                    return T_DESCRIPTION_1_1;
                } else if (localName == "attribute") {
                    return T_ATTRIBUTE_1_1;
                }
            } else if (m_Version == VERSION_1_2) {
                if (localName == "name") {
                    return T_NAME_1_2;
                } else if (localName == "tag-class") {
                    return T_TAG_CLASS_1_2;
                } else if (localName == "tei-class") {
                    return T_TEI_CLASS_1_2;
                } else if (localName == "body-content") {
                    return T_BODY_CONTENT_1_2;
                } else if (localName == "display-name") {
                    return T_DISPLAY_NAME_1_2;
                } else if (localName == "small-icon") {
                    return T_SMALL_ICON_1_2;
                } else if (localName == "large-icon") {
                    return T_LARGE_ICON_1_2;
                } else if (localName == "description") {
                    return T_DESCRIPTION_1_2;
                } else if (localName == "variable") {
                    return T_VARIABLE_1_2;
                } else if (localName == "attribute") {
                    return T_ATTRIBUTE_1_2;
                } else if (localName == "example") {
                    return T_EXAMPLE_1_2;
                }
            } else {
                if (localName == "description") {
                    return T_DESCRIPTION_2_0;
                } else if (localName == "display-name") {
                    return T_DISPLAY_NAME_2_0;
                } else if (localName == "icon") {
                    return T_ICON_2_0;
                } else if (localName == "name") {
                    return T_NAME_2_0;
                } else if (localName == "tag-class") {
                    return T_TAG_CLASS_2_0;
                } else if (localName == "tei-class") {
                    return T_TEI_CLASS_2_0;
                } else if (localName == "body-content") {
                    return T_BODY_CONTENT_2_0;
                } else if (localName == "variable") {
                    return T_VARIABLE_2_0;
                } else if (localName == "attribute") {
                    return T_ATTRIBUTE_2_0;
                } else if (localName == "dynamic-attributes") {
                    return T_DYNAMIC_ATTRIBUTES_2_0;
                } else if (localName == "example") {
                    return T_EXAMPLE_2_0;
                } else if (localName == "tag-extension") {
                    return T_TAG_EXTENSION_2_0;
                }
            }
        } else if (parentIntf == Taglib.class) {
            // In 1.1, tag takes 11 and info takes 5. The gap changes nothing, because only the
            // relative order within this table counts.
            if (m_Version == VERSION_1_1) {
                if (localName == "tlibversion") {
                    return TL_TLIB_VERSION_1_1;
                } else if (localName == "jspversion") {
                    return TL_JSP_VERSION_1_1;
                } else if (localName == "shortname") {
                    return TL_SHORT_NAME_1_1;
                } else if (localName == "uri") {
                    return TL_URI_1_1;
                } else if (localName == "info") {
                    return TL_DESCRIPTION_1_1;
                } else if (localName == "tag") {
                    return TL_TAG_1_1;
                }
            } else if (m_Version == VERSION_1_2) {
                if (localName == "tlib-version") {
                    return TL_TLIB_VERSION_1_2;
                } else if (localName == "jsp-version") {
                    return TL_JSP_VERSION_1_2;
                } else if (localName == "short-name") {
                    return TL_SHORT_NAME_1_2;
                } else if (localName == "uri") {
                    return TL_URI_1_2;
                } else if (localName == "display-name") {
                    return TL_DISPLAY_NAME_1_2;
                } else if (localName == "small-icon") {
                    return TL_SMALL_ICON_1_2;
                } else if (localName == "large-icon") {
                    return TL_LARGE_ICON_1_2;
                } else if (localName == "description") {
                    return TL_DESCRIPTION_1_2;
                } else if (localName == "validator") {
                    return TL_VALIDATOR_1_2;
                } else if (localName == "listener") {
                    return TL_LISTENER_1_2;
                } else if (localName == "tag") {
                    return TL_TAG_1_2;
                }
            } else {
                if (localName == "description") {
                    return TL_DESCRIPTION_2_0;
                } else if (localName == "display-name") {
                    return TL_DISPLAY_NAME_2_0;
                } else if (localName == "icon") {
                    return TL_ICON_2_0;
                } else if (localName == "tlib-version") {
                    return TL_TLIB_VERSION_2_0;
                } else if (localName == "short-name") {
                    return TL_SHORT_NAME_2_0;
                } else if (localName == "uri") {
                    return TL_URI_2_0;
                } else if (localName == "validator") {
                    return TL_VALIDATOR_2_0;
                } else if (localName == "listener") {
                    return TL_LISTENER_2_0;
                } else if (localName == "tag") {
                    return TL_TAG_2_0;
                } else if (localName == "tag-file") {
                    return TL_TAG_FILE_2_0;
                } else if (localName == "function") {
                    return TL_FUNCTION_2_0;
                } else if (localName == "taglib-extension") {
                    return TL_TAG_LIB_EXTENSION_2_0;
                }
            }
        } else if (parentIntf == Validator.class) {
            // Before 2.0, description follows validator-class and init-param at 3; from 2.0 onward
            // it comes first.
            if (m_Version < VERSION_2_0) {
                if (localName == "validator-class") {
                    return V_VALIDATOR_CLASS_1_1;
                } else if (localName == "init-param") {
                    return V_INIT_PARAM_1_1;
                } else if (localName == "description") {
                    return V_DESCRIPTION_1_1;
                }
            } else {
                if (localName == "description") {
                    return V_DESCRIPTION_2_0;
                } else if (localName == "validator-class") {
                    return V_VALIDATOR_CLASS_2_0;
                } else if (localName == "init-param") {
                    return V_INIT_PARAM_2_0;
                }
            }
        } else if (parentIntf == Variable.class) {
            // Before 2.0, description is last at 6; from 2.0 onward it is first at 1, and the
            // other five shift down by one.
            if (m_Version < VERSION_2_0) {
                if (localName == "name-given") {
                    return VR_NAME_GIVEN_1_1;
                } else if (localName == "name-from-attribute") {
                    return VR_NAME_FROM_ATTRIBUTE_1_1;
                } else if (localName == "variable-class") {
                    return VR_VARIABLE_CLASS_1_1;
                } else if (localName == "declare") {
                    return VR_DECLARE_1_1;
                } else if (localName == "scope") {
                    return VR_SCOPE_1_1;
                } else if (localName == "description") {
                    return VR_DESCRIPTION_1_1;
                }
            } else {
                if (localName == "description") {
                    return VR_DESCRIPTION_2_0;
                } else if (localName == "name-given") {
                    return VR_NAME_GIVEN_2_0;
                } else if (localName == "name-from-attribute") {
                    return VR_NAME_FROM_ATTRIBUTE_2_0;
                } else if (localName == "variable-class") {
                    return VR_VARIABLE_CLASS_2_0;
                } else if (localName == "declare") {
                    return VR_DECLARE_2_0;
                } else if (localName == "scope") {
                    return VR_SCOPE_2_0;
                }
            }
        } else if (parentIntf == TagFile.class) {
            if (localName == "description") {
                return TF_DESCRIPTION;
            } else if (localName == "display-name") {
                return TF_DISPLAY_NAME;
            } else if (localName == "icon") {
                return TF_ICON;
            } else if (localName == "name") {
                return TF_NAME;
            } else if (localName == "path") {
                return TF_PATH;
            } else if (localName == "example") {
                return TF_EXAMPLE;
            }
        } else if (parentIntf == Function.class) {
            if (localName == "description") {
                return FN_DESCRIPTION;
            } else if (localName == "display-name") {
                return FN_DISPLAY_NAME;
            } else if (localName == "icon") {
                return FN_ICON;
            } else if (localName == "name") {
                return FN_NAME;
            } else if (localName == "function-class") {
                return FN_FUNCTION_CLASS;
            } else if (localName == "function-signature") {
                return FN_FUNCTION_SIGNATURE;
            } else if (localName == "example") {
                return FN_EXAMPLE;
            }
        } else if (parentIntf == DeferredValue.class) {
            if (localName == "type") {
                return DV_TYPE;
            }
        } else if (parentIntf == DeferredMethod.class) {
            if (localName == "method-signature") {
                return DM_METHOD_SIGNATURE;
            }
        }
        // Every table starts at 1, so the 0 returned here can never be mistaken for a known
        // element.
        return 0;
    }

    /**
     * Every element binding in this class passes through these four helpers, so m_Namespace
     * decides the namespace of all child elements. Only the Taglib version attribute bypasses
     * them.
     */
    private XMLBindingInfo _getterElem(String name) {
        return getterElemNS(m_Namespace, name);
    }

    /**
     * Setters pass PFX20 as the prefix together with m_Namespace.
     */
    private XMLBindingInfo _setterElem(String name) {
        return setterElemNS(m_Namespace, PFX20, name);
    }

    /**
     * Create bindings take the same namespace and prefix as setters, so a created element and its
     * getter refer to the same name.
     */
    private XMLBindingInfo _createElem(String name) {
        return createElemNS(m_Namespace, PFX20, name);
    }

    /**
     * type is the interface each listed item is bound as, and it becomes the parentIntf of later
     * getBindingInfo and elem2intImpl calls for that item.
     */
    private XMLBindingInfo _listElems(String name, Class type) {
        return listElemsNS(m_Namespace, PFX20, name, type);
    }

    // Version 1.1 tag library elements
    // NOTE: The relative order is important. Here the order reflects the
    // sequence in which the elements are declared in the schema.
    private static final int TL_TLIB_VERSION_1_1 = 1;
    /**
     * Version 1.1 has no display-name, icon, validator or listener children, so its values run
     * from 1 to 5 and then jump to 11 for tag.
     */
    private static final int TL_JSP_VERSION_1_1 = 2;
    private static final int TL_SHORT_NAME_1_1 = 3;
    private static final int TL_URI_1_1 = 4;
    private static final int TL_DESCRIPTION_1_1 = 5;
    /**
     * Equal to TL_TAG_1_2, and still larger than every other 1.1 value, so tag stays last.
     */
    private static final int TL_TAG_1_1 = 11;

    // Version 1.2 tag library elements
    // NOTE: The relative order is important. Here the order reflects the
    // sequence in which the elements are declared in the schema.
    private static final int TL_TLIB_VERSION_1_2 = 1;
    /**
     * The same first four positions as 1.1. The display-name and icon children (5 to 7) now
     * precede description (8).
     */
    private static final int TL_JSP_VERSION_1_2 = 2;
    private static final int TL_SHORT_NAME_1_2 = 3;
    private static final int TL_URI_1_2 = 4;
    private static final int TL_DISPLAY_NAME_1_2 = 5;
    private static final int TL_SMALL_ICON_1_2 = 6;
    private static final int TL_LARGE_ICON_1_2 = 7;
    private static final int TL_DESCRIPTION_1_2 = 8;
    private static final int TL_VALIDATOR_1_2 = 9;
    private static final int TL_LISTENER_1_2 = 10;
    private static final int TL_TAG_1_2 = 11;

    // Version 2.0 tag library elements
    // NOTE: The relative order is important. Here the order reflects the
    // sequence in which the elements are declared in the schema.
    private static final int TL_DESCRIPTION_2_0 = 1;
    /**
     * Versions 2.0 and 2.1 share this table: the description group takes 1 to 3, then tlib-version
     * takes 4, and taglib-extension is last at 12.
     */
    private static final int TL_DISPLAY_NAME_2_0 = 2;
    private static final int TL_ICON_2_0 = 3;
    private static final int TL_TLIB_VERSION_2_0 = 4;
    private static final int TL_SHORT_NAME_2_0 = 5;
    private static final int TL_URI_2_0 = 6;
    private static final int TL_VALIDATOR_2_0 = 7;
    private static final int TL_LISTENER_2_0 = 8;
    private static final int TL_TAG_2_0 = 9;
    private static final int TL_TAG_FILE_2_0 = 10;
    private static final int TL_FUNCTION_2_0 = 11;
    private static final int TL_TAG_LIB_EXTENSION_2_0 = 12;

    /**
     * Listener ordinals for 2.0 and 2.1, with the description group ahead of listener-class.
     */
    private static final int L_DESCRIPTION = 1;
    private static final int L_DISPLAY_NAME = 2;
    private static final int L_ICON = 3;
    private static final int L_LISTENER_CLASS = 4;

    /**
     * Listener ordinal for 1.1 and 1.2, where listener-class is the only child given a position.
     */
    private static final int L_LISTENER_CLASS_1_1 = 1;

    /**
     * Validator ordinals for 2.0 and 2.1, with description first.
     */
    private static final int V_DESCRIPTION_2_0 = 1;
    private static final int V_VALIDATOR_CLASS_2_0 = 2;
    private static final int V_INIT_PARAM_2_0 = 3;

    /**
     * Validator ordinals for 1.1 and 1.2, with description last.
     */
    private static final int V_VALIDATOR_CLASS_1_1 = 1;
    private static final int V_INIT_PARAM_1_1 = 2;
    private static final int V_DESCRIPTION_1_1 = 3;

    /**
     * Tag ordinals for 2.0 and 2.1, matching the order of the shared else arm in elem2intImpl.
     */
    private static final int T_DESCRIPTION_2_0 = 1;
    private static final int T_DISPLAY_NAME_2_0 = 2;
    private static final int T_ICON_2_0 = 3;
    private static final int T_NAME_2_0 = 4;
    private static final int T_TAG_CLASS_2_0 = 5;
    private static final int T_TEI_CLASS_2_0 = 6;
    private static final int T_BODY_CONTENT_2_0 = 7;
    private static final int T_VARIABLE_2_0 = 8;
    private static final int T_ATTRIBUTE_2_0 = 9;
    private static final int T_DYNAMIC_ATTRIBUTES_2_0 = 10;
    private static final int T_EXAMPLE_2_0 = 11;
    private static final int T_TAG_EXTENSION_2_0 = 12;

    /**
     * Tag ordinals for 1.1, which has no variable, example or display children; description here
     * stands for the info element.
     */
    private static final int T_NAME_1_1 = 1;
    private static final int T_TAG_CLASS_1_1 = 2;
    private static final int T_TEI_CLASS_1_1 = 3;
    private static final int T_BODY_CONTENT_1_1 = 4;
    private static final int T_DESCRIPTION_1_1 = 5;
    /**
     * Ten, like T_ATTRIBUTE_1_2, which leaves 6 to 9 unassigned in 1.1 but keeps attribute after
     * info.
     */
    private static final int T_ATTRIBUTE_1_1 = 10;

    /**
     * Tag ordinals for 1.2, with display-name and the icon sizes placed before description.
     */
    private static final int T_NAME_1_2 = 1;
    private static final int T_TAG_CLASS_1_2 = 2;
    private static final int T_TEI_CLASS_1_2 = 3;
    private static final int T_BODY_CONTENT_1_2 = 4;
    private static final int T_DISPLAY_NAME_1_2 = 5;
    private static final int T_SMALL_ICON_1_2 = 6;
    private static final int T_LARGE_ICON_1_2 = 7;
    private static final int T_DESCRIPTION_1_2 = 8;
    private static final int T_VARIABLE_1_2 = 9;
    private static final int T_ATTRIBUTE_1_2 = 10;
    private static final int T_EXAMPLE_1_2 = 11;

    /**
     * Variable ordinals for 2.0 and 2.1, with description first.
     */
    private static final int VR_DESCRIPTION_2_0 = 1;
    private static final int VR_NAME_GIVEN_2_0 = 2;
    private static final int VR_NAME_FROM_ATTRIBUTE_2_0 = 3;
    private static final int VR_VARIABLE_CLASS_2_0 = 4;
    private static final int VR_DECLARE_2_0 = 5;
    private static final int VR_SCOPE_2_0 = 6;

    /**
     * Variable ordinals for 1.1 and 1.2, with description last.
     */
    private static final int VR_NAME_GIVEN_1_1 = 1;
    private static final int VR_NAME_FROM_ATTRIBUTE_1_1 = 2;
    private static final int VR_VARIABLE_CLASS_1_1 = 3;
    private static final int VR_DECLARE_1_1 = 4;
    private static final int VR_SCOPE_1_1 = 5;
    private static final int VR_DESCRIPTION_1_1 = 6;

    /**
     * Attribute ordinals for 2.1, which extend the 2.0 table with the two deferred children.
     */
    private static final int A_DESCRIPTION_2_1 = 1;
    private static final int A_NAME_2_1 = 2;
    private static final int A_REQUIRED_2_1 = 3;
    private static final int A_RTEXPRVALUE_2_1 = 4;
    private static final int A_TYPE_2_1 = 5;
    private static final int A_FRAGMENT_2_1 = 6;
    private static final int A_DEFERRED_VALUE_2_1 = 7;
    private static final int A_DEFERRED_METHOD_2_1 = 8;

    /**
     * Attribute ordinals for 2.0, with description first and fragment last.
     */
    private static final int A_DESCRIPTION_2_0 = 1;
    private static final int A_NAME_2_0 = 2;
    private static final int A_REQUIRED_2_0 = 3;
    private static final int A_RTEXPRVALUE_2_0 = 4;
    private static final int A_TYPE_2_0 = 5;
    private static final int A_FRAGMENT_2_0 = 6;

    /**
     * Attribute ordinals for 1.1 and 1.2, with no fragment entry and description last.
     */
    private static final int A_NAME_1_1 = 1;
    private static final int A_REQUIRED_1_1 = 2;
    private static final int A_RTEXPRVALUE_1_1 = 3;
    private static final int A_TYPE_1_1 = 4;
    private static final int A_DESCRIPTION_1_1 = 5;

    /**
     * InitParam ordinals for 2.0 and 2.1.
     */
    private static final int I_DESCRIPTION_2_0 = 1;
    private static final int I_PARAM_NAME_2_0 = 2;
    private static final int I_PARAM_VALUE_2_0 = 3;

    /**
     * InitParam ordinals for 1.1 and 1.2.
     */
    private static final int I_PARAM_NAME_1_1 = 1;
    private static final int I_PARAM_VALUE_1_1 = 2;
    private static final int I_DESCRIPTION_1_1 = 3;

    /**
     * TagFile ordinals, shared by all versions.
     */
    private static final int TF_DESCRIPTION = 1;
    private static final int TF_DISPLAY_NAME = 2;
    private static final int TF_ICON = 3;
    private static final int TF_NAME = 4;
    private static final int TF_PATH = 5;
    private static final int TF_EXAMPLE = 6;

    /**
     * Function ordinals, shared by all versions.
     */
    private static final int FN_DESCRIPTION = 1;
    private static final int FN_DISPLAY_NAME = 2;
    private static final int FN_ICON = 3;
    private static final int FN_NAME = 4;
    private static final int FN_FUNCTION_CLASS = 5;
    private static final int FN_FUNCTION_SIGNATURE = 6;
    private static final int FN_EXAMPLE = 7;

    /**
     * The single child of a deferred value.
     */
    private static final int DV_TYPE = 1;
    /**
     * The single child of a deferred method.
     */
    private static final int DM_METHOD_SIGNATURE = 1;

    /**
     * Holds one of the four VERSION_ constants. It selects the element names in getBindingInfo,
     * the ordinal table in elem2intImpl and the J2EE level of the chained binding.
     */
    private final int m_Version;
    /**
     * Namespace used for every child element, whether supplied by the caller for 1.x or fixed for
     * 2.x.
     */
    private final String m_Namespace;

    /**
     * Stays null until the first getChainedBinding call, which sets it once and returns the same
     * instance afterwards.
     */
    private XMLBinding m_ChainedBinding;

}
