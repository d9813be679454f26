package oracle.jdeveloper.xml.j2ee;

import java.lang.reflect.Method;
import java.util.Iterator;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.deploy.res.J2eeArb;

/**
 * Holds only static methods and no fields, so every call works purely on the model objects and
 * lists passed in; the only ordering needs are those noted on individual methods.
 */
public class J2eeUtil
{
    //-------------------------------------------------------------------------
    // validateEnvEntry
    //-------------------------------------------------------------------------

    /**
     * Returns an error message if the value does not fit the type, or null
     * if it is valid. The numbers are message ids in J2eeArb.
     */
    public static String validateEnvEntry( String envEntryType,
                                           String envEntryValue )
    {
        // A null value is accepted before the type is examined, so a null value with a null or
        // unrecognised type still returns null; only non-null values are ever parsed.
        if( envEntryValue == null )
        {
            return null;
        }
        // A non-null value with no declared type cannot be checked against anything, so it gets
        // the fixed message with id 37 rather than a type-specific one.
        if( envEntryType == null )
        {
            return J2eeArb.getString(37);
        }
        // Type names are matched by exact, case-sensitive equals against fully qualified wrapper
        // names, so "int", "Integer" or "java.lang.integer" match none of these branches and fall
        // through to the final message. Boolean and String values are returned as valid without
        // parsing.
        if( "java.lang.Boolean".equals(envEntryType) )
        {
            return null;
        }
        if( "java.lang.Byte".equals(envEntryType) )
        {
            try
            {
                // Byte.valueOf throws NumberFormatException for text that is not a plain decimal
                // integer in -128..127: "127", "-128" and "+5" pass, while "128", " 5" and "0x10"
                // fail. The parsed result is discarded; only the exception matters.
                Byte.valueOf(envEntryValue);
                return null;
            }
            catch( NumberFormatException exception )
            {
                // The message is formatted with the type's minimum and maximum as text, here
                // "-128" and "127", so the user sees the allowed range rather than the rejected
                // value.
                return J2eeArb.format(
                                 40,
                                 Byte.toString(Byte.MIN_VALUE),
                                 Byte.toString(Byte.MAX_VALUE));
            }
        }
        if( "java.lang.Character".equals(envEntryType) )
        {
            // A Character value must be exactly one char long: "a" passes, while "" and "ab" get a
            // message formatted with the offending value itself rather than with bounds.
            return envEntryValue.length() != 1 ?
                    J2eeArb.format(
                            41,
                            envEntryValue) :
                    null;
        }
        if( "java.lang.String".equals(envEntryType) )
        {
            return null;
        }
        if( "java.lang.Short".equals(envEntryType) )
        {
            try
            {
                // Same parse-or-catch pattern as the Byte branch, with the range -32768..32767;
                // "40000" fails and the message carries both bounds.
                Short.valueOf(envEntryValue);
                return null;
            }
            catch( NumberFormatException exception )
            {
                return J2eeArb.format(
                                 42,
                                 Short.toString(Short.MIN_VALUE),
                                 Short.toString(Short.MAX_VALUE));
            }
        }
        if( "java.lang.Integer".equals(envEntryType) )
        {
            try
            {
                // Accepts decimal ints from -2147483648 to 2147483647; "2147483648" overflows the
                // parse and is reported with those two bounds.
                Integer.valueOf(envEntryValue);
                return null;
            }
            catch( NumberFormatException exception )
            {
                return J2eeArb.format(
                                 38,
                                 Integer.toString(Integer.MIN_VALUE),
                                 Integer.toString(Integer.MAX_VALUE));
            }
        }
        if( "java.lang.Long".equals(envEntryType) )
        {
            try
            {
                // Accepts decimal longs within the Long range; text such as "12L" or "1.0" is not
                // a valid long literal for valueOf and reaches the catch.
                Long.valueOf(envEntryValue);
                return null;
            }
            catch( NumberFormatException exception )
            {
                return J2eeArb.format(
                                 43,
                                 Long.toString(Long.MIN_VALUE),
                                 Long.toString(Long.MAX_VALUE));
            }
        }
        if( "java.lang.Float".equals(envEntryType) )
        {
            try
            {
                // Float.valueOf follows Java floating-point literal syntax, so besides "1.5" it
                // accepts forms such as "1e3", "NaN", "-Infinity", a trailing "f" or "d" and
                // surrounding whitespace; only text it cannot parse at all reaches the catch.
                Float.valueOf(envEntryValue);
                return null;
            }
            catch( NumberFormatException exception )
            {
                return J2eeArb.format(
                                 44,
                                 Float.toString(Float.MIN_VALUE),
                                 Float.toString(Float.MAX_VALUE));
            }
        }
        if( "java.lang.Double".equals(envEntryType) )
        {
            try
            {
                // Parses with the same literal rules as the Float branch, so "2.5d", "NaN" and " 3
                // " are all accepted.
                Double.valueOf(envEntryValue);
                return null;
            }
            catch( NumberFormatException exception )
            {
                return J2eeArb.format(
                                 39,
                                 Double.toString(Double.MIN_VALUE),
                                 Double.toString(Double.MAX_VALUE));
            }
        }
        // Reached for any non-null type string other than the eight wrapper names checked above,
        // for example "java.math.BigDecimal"; the message takes no arguments.
        return J2eeArb.getString(45);
    }

    //-------------------------------------------------------------------------
    // create/find/addEnvEntry
    //-------------------------------------------------------------------------

    public static EnvEntry createEnvEntry( JndiEnvironmentRefsGroup group,
                                           String envEntryName,
                                           String envEntryType,
                                           String envEntryValue )
    {
        // Sets name, type and value on the element returned by group.createEnvEntry(); unlike
        // addEnvEntry it does not first look for an entry with the same name.
        return initEnvEntry(group.createEnvEntry(),
                            envEntryName,
                            envEntryType,
                            envEntryValue);
    }

    public static EnvEntry findEnvEntry( JndiEnvironmentRefsGroup group,
                                         String envEntryName )
    {
        // Searches the group's env-entry list; matching, first-wins order and the null result are
        // those of the list-based findEnvEntry.
        return findEnvEntry(group.getEnvEntries(), envEntryName);
    }

    public static EnvEntry addEnvEntry( JndiEnvironmentRefsGroup group,
                                        String envEntryName,
                                        String envEntryType,
                                        String envEntryValue )
    {
        // Find-or-create on the group's env-entry list: an entry with this name has its type and
        // value replaced, otherwise a new one is created, filled and appended.
        return addEnvEntry(group.getEnvEntries(),
                           envEntryName,
                           envEntryType,
                           envEntryValue);
    }

    //-------------------------------------------------------------------------
    // create/find/addEjbRef
    //-------------------------------------------------------------------------

    public static EjbRef createEjbRef( JndiEnvironmentRefsGroup group,
                                       String ejbRefName,
                                       String ejbRefType,
                                       String home,
                                       String remote,
                                       String ejbLink )
    {
        // Fills all five fields, ejbLink included, on the result of group.createEjbRef() without
        // searching for an existing reference of the same name.
        return initEjbRef(group.createEjbRef(),
                          ejbRefName,
                          ejbRefType,
                          home,
                          remote,
                          ejbLink);
    }

    public static EjbRef findEjbRef( JndiEnvironmentRefsGroup group,
                                     String ejbRefName )
    {
        // Looks up by reference name only; a null ejbRefName makes findByEjbRefName throw
        // IllegalArgumentException.
        return findEjbRef(group.getEjbRefs(), ejbRefName);
    }

    public static EjbRef addEjbRef( JndiEnvironmentRefsGroup group,
                                    String ejbRefName,
                                    String ejbRefType,
                                    String home,
                                    String remote,
                                    String ejbLink )
    {
        // Always keyed by reference name; no group-based by-link variant is defined here, so a
        // by-link add goes through addEjbRefByLink with group.getEjbRefs().
        return addEjbRef(group.getEjbRefs(),
                         ejbRefName,
                         ejbRefType,
                         home,
                         remote,
                         ejbLink);
    }

    //-------------------------------------------------------------------------
    // create/find/addEjbLocalRef
    //-------------------------------------------------------------------------

    public static EjbLocalRef createEjbLocalRef( JndiEnvironmentRefsGroup group,
                                                 String ejbRefName,
                                                 String ejbRefType,
                                                 String localHome,
                                                 String local,
                                                 String ejbLink )
    {
        // Mirrors createEjbRef with local-home and local interface fields instead of home and
        // remote; no existing reference is searched for.
        return initEjbLocalRef(group.createEjbLocalRef(),
                               ejbRefName,
                               ejbRefType,
                               localHome,
                               local,
                               ejbLink);
    }

    public static EjbLocalRef findEjbLocalRef( JndiEnvironmentRefsGroup group,
                                               String ejbRefName )
    {
        // Name-only lookup in the group's local reference list; a null name throws
        // IllegalArgumentException from findByEjbRefName.
        return findEjbLocalRef(group.getEjbLocalRefs(), ejbRefName);
    }

    public static EjbLocalRef addEjbLocalRef( JndiEnvironmentRefsGroup group,
                                              String ejbRefName,
                                              String ejbRefType,
                                              String localHome,
                                              String local,
                                              String ejbLink )
    {
        // Keyed by reference name; on a match the stored name is kept and the other four fields
        // are replaced.
        return addEjbLocalRef(group.getEjbLocalRefs(),
                              ejbRefName,
                              ejbRefType,
                              localHome,
                              local,
                              ejbLink);
    }

    //-------------------------------------------------------------------------
    // create/find/addResourceRef
    //-------------------------------------------------------------------------

    public static ResourceRef createResourceRef( JndiEnvironmentRefsGroup group,
                                                 String resRefName,
                                                 String resType,
                                                 String resAuth )
    {
        // Initializes name, type and auth on group.createResourceRef(); the sharing scope is left
        // as the created element has it.
        return initResourceRef(group.createResourceRef(),
                               resRefName,
                               resType,
                               resAuth);
    }

    public static ResourceRef findResourceRef( JndiEnvironmentRefsGroup group,
                                               String resRefName )
    {
        // Delegates to the list scan over the group's resource references.
        return findResourceRef(group.getResourceRefs(), resRefName);
    }

    public static ResourceRef addResourceRef( JndiEnvironmentRefsGroup group,
                                              String resRefName,
                                              String resType,
                                              String resAuth )
    {
        // Find-or-create keyed by res-ref-name in the group's resource-reference list.
        return addResourceRef(group.getResourceRefs(),
                              resRefName,
                              resType,
                              resAuth);
    }

    //-------------------------------------------------------------------------
    // create/find/addResourceEnvRef
    //-------------------------------------------------------------------------

    public static ResourceEnvRef createResourceEnvRef( JndiEnvironmentRefsGroup group,
                                                       String resourceEnvRefName,
                                                       String resourceEnvRefType )
    {
        // Sets only name and type; no existing reference is looked up.
        return initResourceEnvRef(group.createResourceEnvRef(),
                                  resourceEnvRefName,
                                  resourceEnvRefType);
    }

    public static ResourceEnvRef findResourceEnvRef( JndiEnvironmentRefsGroup group,
                                                     String resourceEnvRefName )
    {
        // Delegates to the list scan over the group's resource-environment references.
        return findResourceEnvRef(group.getResourceEnvRefs(),
                                  resourceEnvRefName);
    }

    public static ResourceEnvRef addResourceEnvRef( JndiEnvironmentRefsGroup group,
                                                    String resourceEnvRefName,
                                                    String resourceEnvRefType )
    {
        // Find-or-create keyed by name in the group's resource-environment list; on a match only
        // the type changes.
        return addResourceEnvRef(group.getResourceEnvRefs(),
                                 resourceEnvRefName,
                                 resourceEnvRefType);
    }

    //-------------------------------------------------------------------------
    // create/find/addMessageDestinationRef
    //-------------------------------------------------------------------------

    public static MessageDestinationRef createMessageDestinationRef( JndiEnvironmentRefsGroup group,
                                                                     String messageDestinationRefName )
    {
        // Only the reference name is set here; type, usage and link stay as the created element
        // has them.
        return initMessageDestinationRef(
                    group.createMessageDestinationRef(),
                    messageDestinationRefName);
    }

    public static MessageDestinationRef findMessageDestinationRef( JndiEnvironmentRefsGroup group,
                                                                   String messageDestinationRefName )
    {
        // Delegates to the list scan over the group's message-destination references.
        return findMessageDestinationRef(group.getMessageDestinationRefs(),
                                         messageDestinationRefName);
    }

    public static MessageDestinationRef addMessageDestinationRef( JndiEnvironmentRefsGroup group,
                                                                  String messageDestinationRefName )
    {
        // Find-or-create by name; an existing reference is returned unchanged.
        return addMessageDestinationRef(group.getMessageDestinationRefs(),
                                        messageDestinationRefName);
    }

    //-------------------------------------------------------------------------
    // initEnvEntry
    //-------------------------------------------------------------------------

    public static EnvEntry initEnvEntry( EnvEntry envEntry,
                                         String envEntryName,
                                         String envEntryType,
                                         String envEntryValue )
    {
        // Setters are applied in order name, type, value, and the same element is returned so
        // callers such as createEnvEntry can pass it straight back.
        envEntry.setEnvEntryName(envEntryName);
        envEntry.setEnvEntryType(envEntryType);
        envEntry.setEnvEntryValue(envEntryValue);
        return envEntry;
    }

    //-------------------------------------------------------------------------
    // find/addEnvEntry
    //-------------------------------------------------------------------------

    public static EnvEntry findEnvEntry( ElementList envEntries,
                                         String envEntryName )
    {
        // Linear scan in list order; the first entry whose name ModelUtil.areEqual reports equal
        // is returned, so with duplicate names later entries are never found. An empty list yields
        // null.
        for( Iterator i = envEntries.iterator(); i.hasNext(); )
        {
            // The cast assumes the list holds only EnvEntry elements; any other element type
            // throws ClassCastException here.
            EnvEntry envEntry = (EnvEntry)i.next();
            if( ModelUtil.areEqual(envEntryName, envEntry.getEnvEntryName()) )
            {
                return envEntry;
            }
        }
        return null;
    }

    public static EnvEntry addEnvEntry( ElementList envEntries,
                                        String envEntryName,
                                        String envEntryType,
                                        String envEntryValue )
    {
        // Name is the key: on a match only type and value are overwritten, so the stored name and
        // the entry's position stay. Adding ("max", "java.lang.Integer", "5") when "max" already
        // holds "3" leaves one "max" entry with value "5".
        EnvEntry envEntry = findEnvEntry(envEntries, envEntryName);
        if( envEntry == null )
        {
            // createElement builds an element of the list's kind; it is fully initialized before
            // add, so it is complete when it joins the list.
            envEntry = (EnvEntry)envEntries.createElement();
            initEnvEntry(envEntry,
                         envEntryName,
                         envEntryType,
                         envEntryValue);
            envEntries.add(envEntry);
        }
        else
        {
            // The arguments are passed to the setters as given, including null.
            envEntry.setEnvEntryType(envEntryType);
            envEntry.setEnvEntryValue(envEntryValue);
        }
        return envEntry;
    }


    //-------------------------------------------------------------------------
    // findByEjbLink/findByEjbRefName
    //-------------------------------------------------------------------------

    public static BaseEjbRef findByEjbLink( ElementList baseEjbRefs,
                                            String ejbLink )
    {
        // A null link is rejected with IllegalArgumentException before any scan, so null is never
        // used to match references whose link is unset.
        if( ejbLink == null )
        {
            throw new IllegalArgumentException();
        }
        // Accepts any list of BaseEjbRef elements, which lets both the EjbRef and EjbLocalRef
        // by-link lookups share it; the first match in list order is returned, or null if none.
        for( Iterator i = baseEjbRefs.iterator(); i.hasNext(); )
        {
            BaseEjbRef baseEjbRef = (BaseEjbRef)i.next();
            if( ModelUtil.areEqual(ejbLink, baseEjbRef.getEjbLink()) )
            {
                return baseEjbRef;
            }
        }
        return null;
    }

    public static BaseEjbRef findByEjbRefName( ElementList baseEjbRefs,
                                            String ejbRefName )
    {
        // A null name is rejected up front, the same way findByEjbLink rejects a null link.
        if( ejbRefName == null )
        {
            throw new IllegalArgumentException();
        }
        // Shared by findEjbRef and findEjbLocalRef; returns the first reference whose name
        // matches, or null for no match or an empty list.
        for( Iterator i = baseEjbRefs.iterator(); i.hasNext(); )
        {
            BaseEjbRef baseEjbRef = (BaseEjbRef)i.next();
            if( ModelUtil.areEqual(ejbRefName, baseEjbRef.getEjbRefName()) )
            {
                return baseEjbRef;
            }
        }
        return null;
    }

    //-------------------------------------------------------------------------
    // initEjbRef
    //-------------------------------------------------------------------------

    public static EjbRef initEjbRef( EjbRef ejbRef,
                                     String ejbRefName,
                                     String ejbRefType,
                                     String home,
                                     String remote,
                                     String ejbLink )
    {
        // The public overload sets the name, and the private overload sets the other four fields,
        // so addEjbRefImpl can reuse the private one on its update path without touching an
        // existing reference's name.
        ejbRef.setEjbRefName(ejbRefName);
        initEjbRef(ejbRef, ejbRefType, home, remote, ejbLink);
        return ejbRef;
    }

    private static void initEjbRef( EjbRef ejbRef,
                                    String ejbRefType,
                                    String home,
                                    String remote,
                                    String ejbLink )
    {
        // Every non-name field is overwritten with the argument given, null included.
        ejbRef.setEjbRefType(ejbRefType);
        ejbRef.setHome(home);
        ejbRef.setRemote(remote);
        ejbRef.setEjbLink(ejbLink);
    }

    //-------------------------------------------------------------------------
    // find/addEjbRef
    //-------------------------------------------------------------------------

    public static EjbRef findEjbRef( ElementList ejbRefs,
                                     String ejbRefName )
    {
        // The cast assumes findByEjbRefName returned an EjbRef; a list holding other BaseEjbRef
        // kinds would throw ClassCastException here.
        return (EjbRef)findByEjbRefName(ejbRefs, ejbRefName);
    }

    public static EjbRef findEjbRefByLink( ElementList ejbRefs,
                                           String ejbLink )
    {
        // Throws IllegalArgumentException when ejbLink is null, via findByEjbLink.
        return (EjbRef)findByEjbLink(ejbRefs, ejbLink);
    }

    public static EjbRef addEjbRef( ElementList ejbRefs,
                                    String ejbRefName,
                                    String ejbRefType,
                                    String home,
                                    String remote,
                                    String ejbLink )
    {
        // Keyed by reference name; see addEjbRefImpl for the find-or-create steps.
        return addEjbRefImpl(ejbRefs,
                             ejbRefName,
                             ejbRefType,
                             home,
                             remote,
                             ejbLink,
                             false);
    }

    public static EjbRef addEjbRefByLink( ElementList ejbRefs,
                                          String ejbRefName,
                                          String ejbRefType,
                                          String home,
                                          String remote,
                                          String ejbLink )
    {
        // Keyed by ejbLink instead of name: a reference already linked to the same bean is
        // updated, and its stored name is kept even when ejbRefName differs.
        return addEjbRefImpl(ejbRefs,
                             ejbRefName,
                             ejbRefType,
                             home,
                             remote,
                             ejbLink,
                             true);
    }

    private static EjbRef addEjbRefImpl( ElementList ejbRefs,
                                         String ejbRefName,
                                         String ejbRefType,
                                         String home,
                                         String remote,
                                         String ejbLink,
                                         boolean byLink )
    {
        // byLink decides which argument is the key and so must be non-null: a null ejbLink in link
        // mode, or a null ejbRefName in name mode, throws IllegalArgumentException from the find
        // helpers.
        EjbRef ejbRef = byLink ?
                        findEjbRefByLink(ejbRefs, ejbLink) :
                        findEjbRef(ejbRefs, ejbRefName);
        if( ejbRef == null )
        {
            // No match: create through the list, set all fields including name and link, then
            // append.
            ejbRef = (EjbRef)ejbRefs.createElement();
            initEjbRef(ejbRef,
                       ejbRefName,
                       ejbRefType,
                       home,
                       remote,
                       ejbLink);
            ejbRefs.add(ejbRef);
        }
        else
        {
            // On a match the four-argument overload leaves the name alone. For example
            // addEjbRefByLink(refs, "ejb/New", ..., "Cart") against an existing "ejb/Old" linked
            // to "Cart" keeps "ejb/Old" and replaces type, home, remote and link.
            initEjbRef(ejbRef, ejbRefType, home, remote, ejbLink);
        }
        return ejbRef;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static EjbRef copyTo( EjbRef source, EjbRef copy )
    {
        // Casting both arguments selects the Describable13 overload; without the casts the call
        // would resolve to this same method and recurse until the stack overflows. Descriptions
        // are copied before the reference's own fields.
        copyTo((Describable13)source, (Describable13)copy);
        copy.setEjbRefName(source.getEjbRefName());
        copy.setEjbRefType(source.getEjbRefType());
        copy.setEjbLink(source.getEjbLink());
        copy.setHome(source.getHome());
        copy.setRemote(source.getRemote());
        return copy;
    }

    //-------------------------------------------------------------------------
    // initEjbLocalRef
    //-------------------------------------------------------------------------

    public static EjbLocalRef initEjbLocalRef( EjbLocalRef ejbLocalRef,
                                               String ejbRefName,
                                               String ejbRefType,
                                               String localHome,
                                               String local,
                                               String ejbLink )
    {
        // As with initEjbRef, the name is set here and the rest by the private overload that the
        // update path reuses.
        ejbLocalRef.setEjbRefName(ejbRefName);
        initEjbLocalRef(ejbLocalRef, ejbRefType, localHome, local, ejbLink);
        return ejbLocalRef;
    }

    private static void initEjbLocalRef( EjbLocalRef ejbLocalRef,
                                         String ejbRefType,
                                         String localHome,
                                         String local,
                                         String ejbLink )
    {
        // Overwrites type, local-home, local and link with the arguments as given.
        ejbLocalRef.setEjbRefType(ejbRefType);
        ejbLocalRef.setLocalHome(localHome);
        ejbLocalRef.setLocal(local);
        ejbLocalRef.setEjbLink(ejbLink);
    }

    //-------------------------------------------------------------------------
    // findEjbLocalRef/addEjbLocalRef
    //-------------------------------------------------------------------------

    public static EjbLocalRef findEjbLocalRef( ElementList ejbLocalRefs,
                                               String ejbRefName )
    {
        // The cast assumes the list holds EjbLocalRef elements only.
        return (EjbLocalRef)findByEjbRefName(ejbLocalRefs, ejbRefName);
    }

    public static EjbLocalRef findEjbLocalRefByLink( ElementList ejbLocalRefs,
                                                     String ejbLink )
    {
        // Throws IllegalArgumentException when ejbLink is null, via findByEjbLink.
        return (EjbLocalRef)findByEjbLink(ejbLocalRefs, ejbLink);
    }

    public static EjbLocalRef addEjbLocalRef( ElementList ejbLocalRefs,
                                              String ejbRefName,
                                              String ejbRefType,
                                              String localHome,
                                              String local,
                                              String ejbLink )
    {
        // Keyed by reference name; see addEjbLocalRefImpl.
        return addEjbLocalRefImpl(ejbLocalRefs,
                                  ejbRefName,
                                  ejbRefType,
                                  localHome,
                                  local,
                                  ejbLink,
                                  false);
    }

    public static EjbLocalRef addEjbLocalRefByLink( ElementList ejbLocalRefs,
                                                    String ejbRefName,
                                                    String ejbRefType,
                                                    String localHome,
                                                    String local,
                                                    String ejbLink )
    {
        // Keyed by ejbLink; an existing reference found by link keeps its stored name.
        return addEjbLocalRefImpl(ejbLocalRefs,
                                  ejbRefName,
                                  ejbRefType,
                                  localHome,
                                  local,
                                  ejbLink,
                                  true);
    }

    private static EjbLocalRef addEjbLocalRefImpl( ElementList ejbLocalRefs,
                                                   String ejbRefName,
                                                   String ejbRefType,
                                                   String localHome,
                                                   String local,
                                                   String ejbLink,
                                                   boolean byLink )
    {
        // Same key selection as addEjbRefImpl: the chosen key must be non-null or the find helper
        // throws IllegalArgumentException.
        EjbLocalRef ejbLocalRef = byLink ?
                        findEjbLocalRefByLink(ejbLocalRefs, ejbLink) :
                        findEjbLocalRef(ejbLocalRefs, ejbRefName);
        if( ejbLocalRef == null )
        {
            // No match: create through the list, fill every field including the name, then append.
            ejbLocalRef = (EjbLocalRef)ejbLocalRefs.createElement();
            initEjbLocalRef(ejbLocalRef,
                            ejbRefName,
                            ejbRefType,
                            localHome,
                            local,
                            ejbLink);
            ejbLocalRefs.add(ejbLocalRef);
        }
        else
        {
            // Update path keeps the stored name and replaces the other four fields, mirroring
            // addEjbRefImpl.
            initEjbLocalRef(ejbLocalRef,
                            ejbRefType,
                            localHome,
                            local,
                            ejbLink);
        }
        return ejbLocalRef;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static EjbLocalRef copyTo( EjbLocalRef source, EjbLocalRef copy )
    {
        // The casts pick the Describable13 overload, as in the EjbRef copy, so descriptions are
        // copied first and no self-recursion occurs.
        copyTo((Describable13)source, (Describable13)copy);
        copy.setEjbRefName(source.getEjbRefName());
        copy.setEjbRefType(source.getEjbRefType());
        copy.setEjbLink(source.getEjbLink());
        copy.setLocalHome(source.getLocalHome());
        copy.setLocal(source.getLocal());
        return copy;
    }

    //-------------------------------------------------------------------------
    // initResourceRef
    //-------------------------------------------------------------------------

    public static ResourceRef initResourceRef( ResourceRef resourceRef,
                                               String resRefName,
                                               String resType,
                                               String resAuth )
    {
        resourceRef.setResRefName(resRefName);
        resourceRef.setResType(resType);
        resourceRef.setResAuth(resAuth);
        return resourceRef;
    }

    //-------------------------------------------------------------------------
    // findResourceRef/addResourceRef
    //-------------------------------------------------------------------------

    public static ResourceRef findResourceRef( ElementList resourceRefs,
                                               String resRefName )
    {
        // First reference in list order whose res-ref-name matches is returned; null for no match
        // or an empty list.
        for( Iterator i = resourceRefs.iterator(); i.hasNext(); )
        {
            ResourceRef resourceRef = (ResourceRef)i.next();
            if( ModelUtil.areEqual(resRefName, resourceRef.getResRefName()) )
            {
                return resourceRef;
            }
        }
        return null;
    }

    public static ResourceRef addResourceRef( ElementList resourceRefs,
                                              String resRefName,
                                              String resType,
                                              String resAuth )
    {
        // Keyed by res-ref-name; on a match only type and auth are replaced, and the sharing scope
        // is left untouched.
        ResourceRef resourceRef = findResourceRef(resourceRefs, resRefName);
        if( resourceRef == null )
        {
            resourceRef = (ResourceRef)resourceRefs.createElement();
            initResourceRef(resourceRef, resRefName, resType, resAuth);
            resourceRefs.add(resourceRef);
        }
        else
        {
            resourceRef.setResType(resType);
            resourceRef.setResAuth(resAuth);
        }
        return resourceRef;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static ResourceRef copyTo( ResourceRef source, ResourceRef copy )
    {
        copyTo((Describable13)source, (Describable13)copy);
        copy.setResRefName(source.getResRefName());
        copy.setResType(source.getResType());
        copy.setResAuth(source.getResAuth());
        // Unlike initResourceRef and addResourceRef, the copy also carries the sharing scope, so a
        // copied reference can make resourceRefRequires13 return true.
        copy.setResSharingScope(source.getResSharingScope());
        return copy;
    }

    //-------------------------------------------------------------------------
    // requires13
    //-------------------------------------------------------------------------

    public static boolean resourceRefRequires13( ElementList resourceRefs )
    {
        // Returns true as soon as one reference's sharing scope passes ModelUtil.hasLength; an
        // empty list, or one where no scope passes, returns false.
        for( Iterator i = resourceRefs.iterator(); i.hasNext(); )
        {
            ResourceRef resourceRef = (ResourceRef)i.next();
            if( ModelUtil.hasLength(resourceRef.getResSharingScope()) )
            {
                return true;
            }
        }
        return false;
    }

    //-------------------------------------------------------------------------
    // initResourceEnvRef
    //-------------------------------------------------------------------------

    public static ResourceEnvRef initResourceEnvRef( ResourceEnvRef resourceEnvRef,
                                                     String resourceEnvRefName,
                                                     String resourceEnvRefType )
    {
        resourceEnvRef.setResourceEnvRefName(resourceEnvRefName);
        resourceEnvRef.setResourceEnvRefType(resourceEnvRefType);
        return resourceEnvRef;
    }

    //-------------------------------------------------------------------------
    // findResourceEnvRef/addResourceEnvRef
    //-------------------------------------------------------------------------

    public static ResourceEnvRef findResourceEnvRef( ElementList resourceEnvRefs,
                                                     String resourceEnvRefName )
    {
        // First match in list order wins; null for no match or an empty list.
        for( Iterator i = resourceEnvRefs.iterator(); i.hasNext(); )
        {
            ResourceEnvRef resourceEnvRef = (ResourceEnvRef)i.next();
            if( ModelUtil.areEqual(resourceEnvRefName,
                                   resourceEnvRef.getResourceEnvRefName()) )
            {
                return resourceEnvRef;
            }
        }
        return null;
    }

    public static ResourceEnvRef addResourceEnvRef( ElementList resourceEnvRefs,
                                                    String resourceEnvRefName,
                                                    String resourceEnvRefType )
    {
        // Name is the key; on a match only the type is replaced.
        ResourceEnvRef resourceEnvRef = findResourceEnvRef(resourceEnvRefs,
                                                           resourceEnvRefName);
        if( resourceEnvRef == null )
        {
            resourceEnvRef = (ResourceEnvRef)resourceEnvRefs.createElement();
            initResourceEnvRef(resourceEnvRef,
                               resourceEnvRefName,
                               resourceEnvRefType);
            resourceEnvRefs.add(resourceEnvRef);
        }
        else
        {
            resourceEnvRef.setResourceEnvRefType(resourceEnvRefType);
        }
        return resourceEnvRef;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static ResourceEnvRef copyTo( ResourceEnvRef source, ResourceEnvRef copy )
    {
        copyTo((Describable13)source, (Describable13)copy);
        // Copies descriptions first through the cast, then name and type.
        copy.setResourceEnvRefName(source.getResourceEnvRefName());
        copy.setResourceEnvRefType(source.getResourceEnvRefType());
        return copy;
    }

    //-------------------------------------------------------------------------
    // initMessageDestinationRef
    //-------------------------------------------------------------------------

    public static MessageDestinationRef initMessageDestinationRef( MessageDestinationRef messageDestinationRef,
                                                                   String messageDestinationRefName )
    {
        messageDestinationRef.setMessageDestinationRefName(
                                  messageDestinationRefName);
        return messageDestinationRef;
    }

    //-------------------------------------------------------------------------
    // findMessageDestinationRef/addMessageDestinationRef
    //-------------------------------------------------------------------------

    public static MessageDestinationRef findMessageDestinationRef( ElementList messageDestinationRefs,
                                                                   String messageDestinationRefName )
    {
        // First match in list order wins; null for no match or an empty list.
        for( Iterator i = messageDestinationRefs.iterator(); i.hasNext(); )
        {
            MessageDestinationRef messageDestinationRef = (MessageDestinationRef)i.next();
            if( ModelUtil.areEqual(messageDestinationRefName,
                                   messageDestinationRef.getMessageDestinationRefName()) )
            {
                return messageDestinationRef;
            }
        }
        return null;
    }

    public static MessageDestinationRef addMessageDestinationRef( ElementList messageDestinationRefs,
                                                                  String messageDestinationRefName )
    {
        // Find-or-create with no update step: an existing reference with this name is returned
        // unchanged, since the name is the only value this method receives.
        MessageDestinationRef messageDestinationRef = findMessageDestinationRef(
                                                          messageDestinationRefs,
                                                          messageDestinationRefName);
        if( messageDestinationRef == null )
        {
            messageDestinationRef = (MessageDestinationRef)messageDestinationRefs.createElement();
            initMessageDestinationRef(messageDestinationRef,
                                      messageDestinationRefName);
            messageDestinationRefs.add(messageDestinationRef);
        }
        return messageDestinationRef;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static MessageDestinationRef copyTo( MessageDestinationRef source, MessageDestinationRef copy )
    {
        copyTo((Describable13)source, (Describable13)copy);
        copy.setMessageDestinationRefName(
                 source.getMessageDestinationRefName());
        // Type, usage and link are copied too, although initMessageDestinationRef never sets them.
        copy.setMessageDestinationType(
                 source.getMessageDestinationType());
        copy.setMessageDestinationUsage(source.getMessageDestinationUsage());
        copy.setMessageDestinationLink(source.getMessageDestinationLink());
        return copy;
    }

    //-------------------------------------------------------------------------
    // initSecurityRole
    //-------------------------------------------------------------------------

    public static SecurityRole initSecurityRole( SecurityRole securityRole,
                                                 String roleName )
    {
        securityRole.setRoleName(roleName);
        return securityRole;
    }

    //-------------------------------------------------------------------------
    // findSecurityRole/addSecurityRole
    //-------------------------------------------------------------------------

    public static SecurityRole findSecurityRole( ElementList securityRoles,
                                                 String roleName )
    {
        // First role in list order whose name matches is returned; null otherwise.
        for( Iterator i = securityRoles.iterator(); i.hasNext(); )
        {
            SecurityRole securityRole = (SecurityRole)i.next();
            if( ModelUtil.areEqual(roleName, securityRole.getRoleName()) )
            {
                return securityRole;
            }
        }
        return null;
    }

    public static SecurityRole addSecurityRole( ElementList securityRoles,
                                                String roleName )
    {
        // An existing role with this name is returned as-is, so adding the same name twice still
        // leaves one element.
        SecurityRole securityRole = findSecurityRole(securityRoles, roleName);
        if( securityRole == null )
        {
            securityRole = (SecurityRole)securityRoles.createElement();
            initSecurityRole(securityRole, roleName);
            securityRoles.add(securityRole);
        }
        return securityRole;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static SecurityRole copyTo( SecurityRole source, SecurityRole copy )
    {
        copyTo((Describable13)source, (Describable13)copy);
        copy.setRoleName(source.getRoleName());
        return copy;
    }

    //-------------------------------------------------------------------------
    // initSecurityRoleRef
    //-------------------------------------------------------------------------

    public static SecurityRoleRef initSecurityRoleRef( SecurityRoleRef securityRoleRef,
                                                       String roleName,
                                                       String roleLink )
    {
        securityRoleRef.setRoleName(roleName);
        securityRoleRef.setRoleLink(roleLink);
        return securityRoleRef;
    }

    //-------------------------------------------------------------------------
    // findSecurityRoleRef/addSecurityRoleRef
    //-------------------------------------------------------------------------

    public static SecurityRoleRef findSecurityRoleRef( ElementList securityRoleRefs,
                                                       String roleName )
    {
        // Matches on role name only, ignoring the link; first match in list order wins.
        for( Iterator i = securityRoleRefs.iterator(); i.hasNext(); )
        {
            SecurityRoleRef securityRoleRef = (SecurityRoleRef)i.next();
            if( ModelUtil.areEqual(roleName, securityRoleRef.getRoleName()) )
            {
                return securityRoleRef;
            }
        }
        return null;
    }

    public static SecurityRoleRef addSecurityRoleRef( ElementList securityRoleRefs,
                                                      String roleName,
                                                      String roleLink )
    {
        // Role name is the key; on a match only roleLink is replaced.
        SecurityRoleRef securityRoleRef = findSecurityRoleRef(securityRoleRefs,
                                                              roleName);
        if( securityRoleRef == null )
        {
            securityRoleRef = (SecurityRoleRef)securityRoleRefs.createElement();
            initSecurityRoleRef(securityRoleRef, roleName, roleLink);
            securityRoleRefs.add(securityRoleRef);
        }
        else
        {
            securityRoleRef.setRoleLink(roleLink);
        }
        return securityRoleRef;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static SecurityRoleRef copyTo( SecurityRoleRef source, SecurityRoleRef copy )
    {
        // Descriptions first through the cast, then role name and link.
        copyTo((Describable13)source, (Describable13)copy);
        copy.setRoleName(source.getRoleName());
        copy.setRoleLink(source.getRoleLink());
        return copy;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static Icon copyTo( Icon source, Icon copy )
    {
        // Icon carries no description data, so unlike the other copies this one does not pass
        // through the Describable13 overload.
        copy.setSmallIcon(source.getSmallIcon());
        copy.setLargeIcon(source.getLargeIcon());
        return copy;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static Description copyTo( Description source, Description copy )
    {
        // Looked up reflectively by name and exact parameter types in the Describable13 copy;
        // renaming this method or changing its signature makes that lookup fail, and the
        // description list is then not copied.
        copy.setPcdata(source.getPcdata());
        copy.setXmlLang(source.getXmlLang());
        return copy;
    }

    //-------------------------------------------------------------------------
    // copyTo
    //-------------------------------------------------------------------------

    public static Describable13 copyTo( Describable13 source,
                                        Describable13 target )
    {
        // The single description value is copied directly; the list of descriptions is rebuilt by
        // the reflective copy that follows.
        target.setDescription(source.getDescription());
        try
        {
            // getDeclaredMethod finds only methods declared on Describable13 and J2eeUtil
            // themselves, and the null argument means an empty parameter list. The Description
            // overload passed as copyToMethod is static, which the generic copyTo needs because it
            // invokes it with a null receiver.
            copyTo(source,
                   target,
                   Describable13.class.getDeclaredMethod("getDescriptions", null),
                   Describable13.class.getDeclaredMethod("createDescription", null),
                   J2eeUtil.class.getDeclaredMethod("copyTo",
                                                    new Class[] { Description.class, Description.class }));
        }
        catch( NoSuchMethodException exception )
        {
        }
        catch( Exception exception )
        {
        }
        return target;
    }

    /**
     * Replaces the list returned by listMethod on target with copies of the
     * source list's elements, made with factoryMethod and copyToMethod.
     */
    public static Object copyTo( Object source,
                                 Object target,
                                 Method listMethod,
                                 Method factoryMethod,
                                 Method copyToMethod )
                         throws Exception
    {
        // When source and target are the same object their lists are the same list, and clearing
        // it before the loop would leave nothing to copy; the equals check avoids that, and also
        // skips distinct objects that compare equal.
        if( !source.equals(target) )
        {
            // listMethod is invoked with no arguments on both objects, so it must be a no-arg
            // method returning an ElementList that both objects support.
            ElementList sourceList = (ElementList)listMethod.invoke(source, null);
            ElementList targetList = (ElementList)listMethod.invoke(target, null);
            // Existing target elements are discarded first, so the target ends with exactly one
            // new element per source element, in source order: a source with 2 descriptions and a
            // target with 3 ends with 2.
            targetList.clear();
            for( Iterator i = sourceList.iterator(); i.hasNext(); )
            {
                Object sourceObj = i.next();
                // Each new element is made by invoking factoryMethod on the target object, not on
                // the source.
                Object targetObj = factoryMethod.invoke(target, null);
                // copyToMethod is invoked with a null receiver, so it must be static and accept
                // (source element, new target element) in that order.
                copyToMethod.invoke(null, new Object[] { sourceObj, targetObj });
                // The element is appended only after it has been filled, so the list receives it
                // complete.
                targetList.add(targetObj);
            }
        }
        return target;
    }

    /**
     * Every member is static; the protected constructor lets only subclasses and same-package code
     * create instances.
     */
    protected J2eeUtil()
    {
    }
}
