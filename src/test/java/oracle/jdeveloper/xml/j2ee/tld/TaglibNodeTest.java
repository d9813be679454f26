/*
 * Tests TaglibNode against tag library descriptors written into a fresh temporary folder for each
 * test. The checks cover node-type registration, finding or creating a node in a project, the
 * descriptor version and metadata id of each TLD form, child source nodes for tag classes, and how
 * parse errors are reported. write places a file under that folder and returns its URL, which
 * NodeFactory.findOrCreate or TaglibNode.findOrCreateIn turn into nodes. project() gives a new
 * Project whose own URL lies in the same folder. tld11 and tld2 build minimal DOCTYPE-based 1.1
 * and namespace-based 2.x descriptors.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.deploy.J2eeDeployImpl;
import oracle.jdevimpl.xml.DescriptorNodeFactory;
import oracle.xml.parser.v2.XMLParseException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

public class TaglibNodeTest
{
  /**
   * System ids of the 1.1 and 1.2 DTDs; for DOCTYPE-based files the tests expect
   * getDescriptorVersion to return exactly these strings.
   */
  static final String DTD11 = "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd";
  static final String DTD12 = "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd";

  /**
   * JUnit supplies a new empty folder per test, so files with the same name in different tests
   * never meet.
   */
  @TempDir
  Path _dir;

  private URL write(String path, String text) throws IOException
  {
    Path file = _dir.resolve(path);
    // Needed for nested paths such as public_html/WEB-INF/a.tld; it does nothing when the folders
    // already exist.
    Files.createDirectories(file.getParent());
    Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    return file.toUri().toURL();
  }

  private Project project() throws IOException
  {
    // The project file itself is never written; only its URL is used, placing it beside the
    // descriptors.
    return new Project(_dir.resolve("p.jpr").toUri().toURL());
  }

  static String tld11(String body)
  {
    // The body goes after tlibversion and shortname so callers can add tag elements; with "" the
    // result is a complete minimal 1.1 library.
    return "<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN\" \"" +
      DTD11 + "\"><taglib><tlibversion>1.0</tlibversion><shortname>t</shortname>" + body + "</taglib>";
  }

  static String tld2(String ns, String version)
  {
    return "<taglib xmlns=\"http://java.sun.com/xml/ns/" + ns + "\" version=\"" + version +
      "\"><tlib-version>1.0</tlib-version><short-name>t</short-name></taglib>";
  }

  @Test
  public void startRegistersTheNodeAndItsMetadata() throws IOException
  {
    // After this initialization, the assertions expect a .tld URL to give a TaglibNode and a .java
    // URL a JavaSourceNode; a 2.1 library should point at the 2.1 dependency metadata, and the
    // icon should be 16 pixels wide.
    new J2eeDeployImpl().initialize();
    TaglibNode node = (TaglibNode)NodeFactory.findOrCreate(write("a.tld", tld2("javaee", "2.1")));
    assertTrue(NodeFactory.findOrCreate(write("src/A.java", "")) instanceof JavaSourceNode);
    assertTrue(node.getIndexingMetadataURLS().get(0).getPath()
               .endsWith("/oracle/jdevimpl/deploy/xml/Taglib21DependencyMetadata.xml"));
    assertEquals(16, node.getIcon().getIconWidth());
  }

  @Test
  public void findOrCreateIn() throws Exception
  {
    Project project = project();
    URL web = write("public_html/WEB-INF/a.tld", tld11(""));
    TaglibNode node = TaglibNode.findOrCreateIn(project, web);
    // The same URL in the same project is expected to give back the same node, and a file under
    // WEB-INF lands in the web content set.
    assertSame(node, TaglibNode.findOrCreateIn(project, web));
    assertSame(node, TaglibNode.findInElement(project));
    assertTrue(project.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY).contains(node));

    URL other = write("a.xml", "<web-app/>");
    // A file whose root is web-app is expected to be refused with DeployException rather than
    // become a taglib node.
    assertThrows(DeployException.class, () -> TaglibNode.findOrCreateIn(project, other));

    URL created = _dir.resolve("new.tld").toUri().toURL();
    // This URL has no file yet; with DTD12 and the flags as here, the node is expected in the
    // project content set, and save creates the file with the DTD12 id and the short name set
    // before it.
    TaglibNode fresh = TaglibNode.findOrCreateIn(project, created, DTD12, true, false);
    assertTrue(project.getContentSet(DescriptorNodeFactory.PROJECT_CONTENT_SET_KEY).contains(fresh));
    assertEquals(DTD12, fresh.getDescriptorVersion());
    fresh.getTaglib().setShortName("fresh");
    fresh.save();
    String saved = new String(Files.readAllBytes(new File(created.toURI()).toPath()), StandardCharsets.UTF_8);
    assertTrue(saved.contains(DTD12) && saved.contains("<short-name>fresh</short-name>"), saved);
  }

  @Test
  public void versionAndMetadataIdOfEachVersion() throws Exception
  {
    // Each row holds the descriptor text, the expected version and the expected metadata provider
    // id; only the 2.1 row expects the _21 id. For 2.x, the version is the schema location built
    // from namespace and version, e.g. j2ee and 2.0 give .../j2ee/web-jsptaglibrary_2_0.xsd.
    String[][] cases = {
      { tld11(""), DTD11, TaglibNode.TAG_LIB_METADATA_PROVIDER_ID },
      { "<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN\" \"" + DTD12 +
        "\"><taglib/>", DTD12, TaglibNode.TAG_LIB_METADATA_PROVIDER_ID },
      { tld2("j2ee", "2.0"), "http://java.sun.com/xml/ns/j2ee/web-jsptaglibrary_2_0.xsd",
        TaglibNode.TAG_LIB_METADATA_PROVIDER_ID },
      { tld2("javaee", "2.1"), "http://java.sun.com/xml/ns/javaee/web-jsptaglibrary_2_1.xsd",
        TaglibNode.TAG_LIB_METADATA_PROVIDER_ID_21 },
    };
    for (int i = 0; i < cases.length; i++)
    {
      // The file name comes from the index, so each case gets its own file, node and project.
      TaglibNode node = TaglibNode.findOrCreateIn(project(), write(i + ".tld", cases[i][0]));
      assertEquals(cases[i][1], node.getDescriptorVersion());
      assertEquals(cases[i][2], node.getMetadataID());
    }
  }

  @Test
  public void childrenAreTheSourcesOfTagAndTeiClassesThatExist() throws Exception
  {
    Project project = project();
    Ide.setActiveProject(project);
    URL tag = write("src/demo/HelloTag.java", "package demo;");
    write("src/demo/HelloTEI.java", "package demo;");
    TaglibNode node = TaglibNode.findOrCreateIn(project, write("public_html/a.tld", tld11(
      "<tag><name>a</name><tagclass>demo.HelloTag</tagclass><teiclass>demo.HelloTEI</teiclass></tag>" +
      "<tag><name>b</name><tagclass>demo.Missing</tagclass></tag>")));
    List<Object> children = new ArrayList<Object>();
    for (Iterator i = node.getChildren(); i.hasNext(); )
      children.add(i.next());
    // Two tags name three classes, but demo.Missing has no source file, so the two children
    // expected are the sources of HelloTag and HelloTEI, in that order.
    assertEquals(2, children.size());
    // The child is expected to be the very node NodeFactory returns for that URL, not a copy.
    assertSame(NodeFactory.findOrCreate(tag), children.get(0));
    assertTrue(children.get(1) instanceof JavaSourceNode);
  }

  @Test
  public void checkErrorReportsEachLineAndMessage() throws Exception
  {
    // </tga> on the third line does not close <tag>, so parsing this file fails.
    TaglibNode node = TaglibNode.findOrCreateIn(project(),
      write("bad.tld", "<taglib>\n<tag>\n</tga>\n</taglib>"), null, false, false);
    // checkError's report goes to System.err, so it is captured here and restored in finally even
    // when an assertion inside fails.
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true, "UTF-8"));
    try
    {
      assertThrows(IOException.class, node::getTaglib);
      XMLParseException direct = new XMLParseException("bad name", 7);
      node.checkError(direct);
    }
    finally
    {
      System.setErr(err);
    }
    String shown = out.toString("UTF-8");
    assertTrue(shown.contains("Errors in bad.tld"), shown);
    assertTrue(shown.contains("Line 3: "), shown);
    assertTrue(shown.contains("Line 7: bad name"), shown);
  }
}
