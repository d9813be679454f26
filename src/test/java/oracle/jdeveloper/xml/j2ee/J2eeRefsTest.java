/*
 * Exercises J2eeBinding on a web-app root parsed from a string, once per descriptor version: 1
 * binds with forJ2EE_1_3 and no namespace, 2 with forJ2EE_1_4 and 3 with forJ2EE_5_0, each in the
 * namespace NS gives it. group() fills _root and _binding, which child() and later steps read, so
 * it runs first in each test. The tests add, find, copy and remove JNDI references, check through
 * names() that new children land in schema order whatever order they are set in, bind security
 * roles through a binding of the test's own, and run J2eeRefsExample with its output captured.
 */
package oracle.jdeveloper.xml.j2ee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The JNDI references of a web-app root, bound with J2eeBinding. */
class J2eeRefsTest
{
  /**
   * Indexed by version, 1 to 3; slot 0 is never read, and version 1 has no namespace.
   */
  private static final String[] NS = { null, null, J2eeBinding.J2EE_URI, J2eeBinding.J2EE_URI_5 };

  private Element _root;
  private J2eeBinding _binding;

  private JndiEnvironmentRefsGroup group(int version) throws Exception
  {
    // For version 2 this gives " xmlns='" + J2EE_URI + "'", for version 1 an empty string, so the
    // root is unqualified.
    String xmlns = NS[version] == null ? "" : " xmlns='" + NS[version] + "'";
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Without namespace awareness getLocalName would return null and the namespace checks below
    // could not pass.
    f.setNamespaceAware(true);
    _root = f.newDocumentBuilder().parse(new InputSource(new StringReader(
      "<web-app" + xmlns + "><display-name>d</display-name><servlet/></web-app>")))
      .getDocumentElement();
    _binding = version == 1 ? J2eeBinding.forJ2EE_1_3() :
               version == 2 ? J2eeBinding.forJ2EE_1_4() : J2eeBinding.forJ2EE_5_0();
    return (JndiEnvironmentRefsGroup)_binding.bind(_root, JndiEnvironmentRefsGroup.class);
  }

  /** Local names of the element children, comma separated. */
  static String names(Node parent)
  {
    StringBuilder sb = new StringBuilder();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element)
      {
        // Only elements count, and a comma goes before every name but the first, giving for
        // example "display-name,servlet".
        sb.append(sb.length() == 0 ? "" : ",").append(n.getLocalName());
      }
    }
    return sb.toString();
  }

  private Element child(String name, int i)
  {
    // The "*" namespace matches elements in any namespace or none, so one lookup serves all three
    // versions.
    return (Element)_root.getElementsByTagNameNS("*", name).item(i);
  }

  @ParameterizedTest
  @ValueSource(ints = { 1, 2, 3 })
  void createFindAdd(int version) throws Exception
  {
    JndiEnvironmentRefsGroup group = group(version);
    EnvEntry created = group.createEnvEntry("a", "java.lang.String", "x");
    // createEnvEntry only builds the entry; nothing is in the list until add is called.
    assertTrue(group.getEnvEntries().isEmpty());
    group.getEnvEntries().add(created);
    group.addEnvEntry("b", "java.lang.Integer", "1");
    // A second addEnvEntry with the name "b" updates the existing entry rather than adding one, so
    // the list stays at two and "b" now holds "2".
    group.addEnvEntry("b", "java.lang.Integer", "2");
    assertEquals(2, group.getEnvEntries().size());
    assertEquals("2", group.findEnvEntry("b").getEnvEntryValue());
    assertEquals(created, group.findEnvEntry("a"));
    assertEquals(created.hashCode(), group.getEnvEntries().get(0).hashCode());
    assertNull(group.findEnvEntry("c"));

    group.addEjbRef("ejb/A", "Session", "demo.AHome", "demo.A", null);
    group.addEjbLocalRef("ejb/L", "Entity", "demo.LHome", "demo.L", "LBean");
    group.addResourceRef("jdbc/R", "javax.sql.DataSource", "Container");
    group.addResourceEnvRef("jms/Q", "javax.jms.Queue");
    group.addMessageDestinationRef("jms/M").setMessageDestinationType("javax.jms.Queue");
    assertEquals("demo.AHome", group.findEjbRef("ejb/A").getHome());
    assertEquals("LBean", group.findEjbLocalRef("ejb/L").getEjbLink());
    assertEquals("Container", group.findResourceRef("jdbc/R").getResAuth());
    assertEquals("javax.jms.Queue", group.findResourceEnvRef("jms/Q").getResourceEnvRefType());
    assertEquals("javax.jms.Queue", group.findMessageDestinationRef("jms/M").getMessageDestinationType());

    // children in schema order, whatever order they are set in
    EnvEntry b = group.findEnvEntry("b");
    // Clearing the value and setting it again after the description must still leave description
    // first, as the schema orders it.
    b.setEnvEntryValue(null);
    b.setDescription("about b");
    b.setEnvEntryValue("3");
    assertEquals("description,env-entry-name,env-entry-type,env-entry-value", names(child("env-entry", 1)));
    group.findEjbRef("ejb/A").setEjbLink("ABean");
    group.findEjbRef("ejb/A").setDescription("about A");
    assertEquals("description,ejb-ref-name,ejb-ref-type,home,remote,ejb-link", names(child("ejb-ref", 0)));
    assertEquals("ejb-ref-name,ejb-ref-type,local-home,local,ejb-link", names(child("ejb-local-ref", 0)));
    assertEquals("message-destination-ref-name,message-destination-type", names(child("message-destination-ref", 0)));
    // The new references follow the existing servlet child in schema order, not simply appended.
    assertEquals("display-name,servlet,env-entry,env-entry,ejb-ref,ejb-local-ref,resource-ref," +
                 "resource-env-ref,message-destination-ref", names(_root));
    NodeList all = _root.getElementsByTagNameNS("*", "*");
    for (int i = 0; i < all.getLength(); i++)
    {
      // Every element, whether parsed or added by the binding, must be in the version's namespace
      // with no prefix.
      assertEquals(NS[version], all.item(i).getNamespaceURI());
      assertNull(all.item(i).getPrefix());
    }

    assertTrue(group.getEnvEntries().remove(group.findEnvEntry("a")));
    assertEquals("b", ((EnvEntry)group.getEnvEntries().get(0)).getEnvEntryName());
    group.getEnvEntries().clear();
    // Clearing the list removes the env-entry elements from the DOM itself.
    assertEquals(0, _root.getElementsByTagNameNS("*", "env-entry").getLength());
  }

  @ParameterizedTest
  @ValueSource(ints = { 1, 2, 3 })
  void copyToAndByLink(int version) throws Exception
  {
    JndiEnvironmentRefsGroup group = group(version);
    EjbRef source = group.addEjbRef("ejb/A", "Session", "demo.AHome", "demo.A", "ABean");
    Description en = source.createDescription();
    en.setPcdata("Hello");
    en.setXmlLang("en");
    source.getDescriptions().add(en);
    // The second description comes from the list's createElement rather than createDescription;
    // both routes must give a Description.
    Description de = (Description)source.getDescriptions().createElement();
    de.setPcdata("Hallo");
    de.setXmlLang("de");
    source.getDescriptions().add(de);

    // copyTo fills the fresh ref from source, including both descriptions with their xml:lang; the
    // copy is renamed before being added so it differs from source.
    EjbRef copy = J2eeUtil.copyTo(source, group.createEjbRef());
    copy.setEjbRefName("ejb/B");
    group.getEjbRefs().add(copy);
    assertNotEquals(source, copy);
    ElementList copied = copy.getDescriptions();
    assertEquals(2, copied.size());
    assertEquals("de", ((Description)copied.get(1)).getXmlLang());
    assertEquals("Hallo", ((Description)copied.get(1)).getPcdata());
    // The copy is the second ejb-ref, and its two descriptions still come before the name, in
    // schema order.
    assertEquals("description,description,ejb-ref-name,ejb-ref-type,home,remote,ejb-link", names(child("ejb-ref", 1)));

    ElementList refs = group.getEjbRefs();
    assertEquals(source, J2eeUtil.findEjbRefByLink(refs, "ABean"));
    assertNull(J2eeUtil.findEjbRefByLink(refs, "None"));
    // A ref with the link ABean already exists, so addEjbRefByLink updates it: the list stays at
    // two and source now has the type Entity.
    J2eeUtil.addEjbRefByLink(refs, "ejb/C", "Entity", "demo.CHome", "demo.C", "ABean");
    assertEquals(2, refs.size());
    assertEquals("Entity", source.getEjbRefType());
    J2eeUtil.addEjbLocalRefByLink(group.getEjbLocalRefs(), "ejb/L", "Entity", "h", "l", "LBean");
    assertEquals("ejb/L", J2eeUtil.findEjbLocalRefByLink(group.getEjbLocalRefs(), "LBean").getEjbRefName());

    ResourceRef r = group.addResourceRef("jdbc/R", "javax.sql.DataSource", "Container");
    // resourceRefRequires13 becomes true only once a sharing scope is set, and copyTo carries that
    // scope over.
    assertFalse(J2eeUtil.resourceRefRequires13(group.getResourceRefs()));
    r.setResSharingScope(ResourceRef.SHAREABLE_SHARING_SCOPE);
    assertTrue(J2eeUtil.resourceRefRequires13(group.getResourceRefs()));
    ResourceRef r2 = J2eeUtil.copyTo(r, group.createResourceRef());
    assertEquals("Shareable", r2.getResSharingScope());
  }

  /** The message destination's name, in the namespace of each version. */
  @ParameterizedTest
  @ValueSource(ints = { 1, 2, 3 })
  void messageDestinationName(int version) throws Exception
  {
    group(version);
    // The element is built by hand in the version's namespace and bound directly, apart from the
    // web-app root.
    Element element = _root.getOwnerDocument().createElementNS(NS[version], "message-destination");
    element.appendChild(_root.getOwnerDocument().createElementNS(NS[version], "message-destination-name"))
           .setTextContent("jms/A");
    MessageDestination destination = (MessageDestination)_binding.bind(element, MessageDestination.class);
    assertEquals("jms/A", destination.getMessageDestinationName());
    destination.setMessageDestinationName("jms/B");
    assertEquals("jms/B", element.getTextContent());
  }

  /** Security roles: a list bound by a binding of our own, chained to J2eeBinding. */
  interface Roles
  {
    ElementList getSecurityRoles();
    ElementList getSecurityRoleRefs();
  }

  @Test
  void securityRolesThroughChain() throws Exception
  {
    // Version 3 so that the root is in J2EE_URI_5, the namespace the role lists below are bound
    // in.
    group(3);
    final J2eeBinding j2ee = J2eeBinding.forJ2EE_5_0();
    XMLBinding binding = new XMLBinding()
    {
      protected XMLBinding getChainedBinding()
      {
        return j2ee;
      }

      protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName, Object[] args)
      {
        // The binding answers only for Roles methods and returns null for anything else.
        if (parentIntf != Roles.class)
        {
          return null;
        }
        // getSecurityRoles maps to security-role elements and every other Roles method to
        // security-role-ref, both in the Java EE 5 namespace.
        return methodName == "getSecurityRoles" ?
               listElemsNS(J2eeBinding.J2EE_URI_5, "", "security-role", SecurityRole.class) :
               listElemsNS(J2eeBinding.J2EE_URI_5, "", "security-role-ref", SecurityRoleRef.class);
      }
    };
    Roles roles = (Roles)binding.bind(_root, Roles.class);
    SecurityRole admin = J2eeUtil.addSecurityRole(roles.getSecurityRoles(), "admin");
    // Adding "admin" a second time returns the existing role rather than a new one.
    assertEquals(admin, J2eeUtil.addSecurityRole(roles.getSecurityRoles(), "admin"));
    J2eeUtil.addSecurityRole(roles.getSecurityRoles(), "user").setDescription("Users");
    assertEquals("user", J2eeUtil.findSecurityRole(roles.getSecurityRoles(), "user").getRoleName());
    assertEquals("description,role-name", names(child("security-role", 1)));
    J2eeUtil.addSecurityRoleRef(roles.getSecurityRoleRefs(), "boss", "admin");
    // The second call for "boss" changes its link to "user" instead of adding a ref, so the root
    // ends with one security-role-ref.
    J2eeUtil.addSecurityRoleRef(roles.getSecurityRoleRefs(), "boss", "user");
    assertEquals("user", J2eeUtil.findSecurityRoleRef(roles.getSecurityRoleRefs(), "boss").getRoleLink());
    assertEquals("display-name,servlet,security-role,security-role,security-role-ref", names(_root));
  }

  @Test
  void stringListsAndUnbound() throws Exception
  {
    JndiEnvironmentRefsGroup group = group(2);
    ServiceRef service = group.createServiceRef();
    group.getServiceRefs().add(service);
    ServiceRefHandler handler = service.createHandler();
    service.getHandlers().add(handler);
    handler.getPortNames().add("port");
    handler.getSoapRoles().add("role");
    handler.setHandlerClass("demo.Handler");
    handler.setHandlerName("h");
    service.setServiceRefName("service/S");
    assertEquals("[role]", handler.getSoapRoles().toString());
    assertEquals("service-ref-name,service-ref-handler", names(child("service-ref", 0)));
    // The handler's children come out in schema order even though the string lists were filled
    // before the name and class.
    assertEquals("handler-name,handler-class,soap-role,port-name", names(child("service-ref-handler", 0)));
    // Runnable is no descriptor type, so calling run on the bound proxy throws
    // UnsupportedOperationException.
    Runnable unbound = (Runnable)J2eeBinding.forJ2EE_1_4().bind(_root, Runnable.class);
    assertThrows(UnsupportedOperationException.class, unbound::run);
  }

  @Test
  void example() throws Exception
  {
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ByteArrayOutputStream errors = new ByteArrayOutputStream();
    try
    {
      // Both streams are swapped and restored in finally, so a failing run cannot leave System.out
      // or System.err redirected for later tests.
      System.setOut(new PrintStream(bytes, true, "UTF-8"));
      System.setErr(new PrintStream(errors, true, "UTF-8"));
      // The arguments after the file are name, type and value triples; "count" with Integer value
      // "x" fails validation and must be skipped with a message on System.err.
      example.J2eeRefsExample.main(new String[] { "example/demo/web23.xml",
        "greeting", "java.lang.String", "Hello", "count", "java.lang.Integer", "x" });
    }
    finally
    {
      System.setOut(out);
      System.setErr(err);
    }
    String printed = bytes.toString("UTF-8");
    assertTrue(printed.contains("<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\""));
    assertTrue(printed.contains("<env-entry><env-entry-name>greeting</env-entry-name>"));
    assertTrue(printed.contains("</env-entry><ejb-ref><ejb-ref-name>ejb/Hello</ejb-ref-name>"));
    assertTrue(printed.contains("<res-ref-name>jdbc/Demo</res-ref-name>"));
    assertFalse(printed.contains("count"));
    assertTrue(errors.toString("UTF-8").startsWith("skipped count"));
  }
}
