/*
 * Reads and writes tag library descriptors of versions 1.1, 1.2, 2.0 and 2.1 through TaglibIO,
 * which chooses each file's binding from its DOCTYPE or root namespace. read() writes the text to
 * a new temporary file and keeps a fresh TaglibIO in _io, so write() and getDocument always act on
 * the document read last. checkTags runs the same edit and round trip for every version; each test
 * then checks the element names and order the version writes.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.marshal.xml.Object2DomException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Description;
import oracle.xml.parser.v2.XMLParseException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Node;

/** Reading and writing each TLD version through TaglibIO. */
class TaglibIOTest
{
  private static final String DOCTYPE_11 = "<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN\" " +
                                           "\"http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd\">";
  private static final String DOCTYPE_12 = "<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN\" " +
                                           "\"http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd\">";
  /**
   * Version 1.1 element names, tagclass and teiclass, for the 1.1 file.
   */
  private static final String HELLO_11 = "<tag><name>hello</name><tagclass>demo.HelloTag</tagclass>" +
                                         "<teiclass>demo.HelloTei</teiclass></tag>";
  /**
   * Element names of 1.2 and later, with body-content.
   */
  private static final String HELLO = "<tag><name>hello</name><tag-class>demo.HelloTag</tag-class>" +
                                      "<tei-class>demo.HelloTei</tei-class><body-content>empty</body-content></tag>";
  /**
   * Shared by the 2.0 and 2.1 files, which set their other elements around it.
   */
  private static final String REST = "<tlib-version>1.0</tlib-version><short-name>demo</short-name>" +
                                     "<uri>http://example.com/demo</uri>";

  @TempDir
  Path _dir;
  private TaglibIO _io;

  private Taglib read(String xml) throws IOException
  {
    // createTempFile gives every read its own file, so reading back the written text never
    // overwrites the file read before.
    Path file = Files.createTempFile(_dir, "demo", ".tld");
    Files.write(file, xml.getBytes(StandardCharsets.UTF_8));
    _io = new TaglibIO();
    return (Taglib)_io.read(file.toUri().toURL());
  }

  private String write() throws IOException
  {
    StringWriter out = new StringWriter();
    _io.write(out);
    return out.toString();
  }

  private static String names(Node parent)
  {
    StringBuilder sb = new StringBuilder();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
      {
        sb.append(sb.length() == 0 ? "" : ",").append(n.getLocalName());
      }
    }
    return sb.toString();
  }

  /** The same calls for every version: read the tag, add one, write, read back. */
  private Taglib checkTags(Taglib taglib) throws IOException
  {
    assertEquals("demo", taglib.getShortName());
    assertEquals("http://example.com/demo", taglib.getUri());
    ElementList tags = taglib.getTags();
    Tag hello = (Tag)tags.get(0);
    assertEquals("hello", hello.getName());
    assertEquals("demo.HelloTag", hello.getTagClass());
    assertEquals("demo.HelloTei", hello.getTeiClass());
    Tag bye = taglib.createTag();
    bye.setTagClass("demo.ByeTag");
    bye.setName("bye");
    tags.add(bye);
    hello.setTeiClass(null);
    // Writing and reading back replaces _io, so after checkTags the caller works on the re-read
    // document, which is why it is returned.
    Taglib back = read(write());
    assertEquals(2, back.getTags().size());
    Tag tag = (Tag)back.getTags().get(1);
    assertEquals("bye", tag.getName());
    assertEquals("demo.ByeTag", tag.getTagClass());
    assertNull(((Tag)back.getTags().get(0)).getTeiClass());
    return back;
  }

  @Test
  void taglib11() throws IOException
  {
    Taglib taglib = read(DOCTYPE_11 + "<taglib><tlibversion>1.0</tlibversion><jspversion>1.1</jspversion>" +
                         "<shortname>demo</shortname><uri>http://example.com/demo</uri>" + HELLO_11 + "</taglib>");
    // A 1.1 file without info reads as a null description.
    assertNull(taglib.getDescription());
    taglib.setDescription("Demo tags");
    checkTags(taglib);
    String out = write();
    assertTrue(out.contains(DOCTYPE_11), out);
    // In 1.1 the description is written as info, placed after uri and before the tags.
    assertEquals("tlibversion,jspversion,shortname,uri,info,tag,tag", names(_io.getDocument().getDocumentElement()));
    assertTrue(out.contains("<tag><name>bye</name><tagclass>demo.ByeTag</tagclass></tag>"), out);
    assertEquals("Demo tags", read(out).getDescription());
  }

  @Test
  void taglib12() throws IOException
  {
    Taglib taglib = read(DOCTYPE_12 + "<taglib xmlns='http://java.sun.com/JSP/TagLibraryDescriptor'>" +
                         "<tlib-version>1.0</tlib-version><jsp-version>1.2</jsp-version><short-name>demo</short-name>" +
                         "<uri>http://example.com/demo</uri><display-name>Demo</display-name>" + HELLO + "</taglib>");
    taglib.setDescription("Demo tags");
    taglib = checkTags(taglib);
    assertEquals("Demo tags", taglib.getDescription());
    assertEquals("Demo", taglib.getDisplayName());
    // In 1.2 the description goes after display-name and before the tags.
    assertEquals("tlib-version,jsp-version,short-name,uri,display-name,description,tag,tag",
                 names(_io.getDocument().getDocumentElement()));
    assertTrue(write().contains(DOCTYPE_12));
  }

  @Test
  void taglib20() throws IOException
  {
    Taglib taglib = read("<taglib xmlns='http://java.sun.com/xml/ns/j2ee' version='2.0'>" +
                         "<display-name>Demo</display-name><icon><small-icon>s.gif</small-icon></icon>" + REST + HELLO +
                         "<function><name>f</name><function-class>demo.F</function-class>" +
                         "<function-signature>int f()</function-signature></function></taglib>");
    // This file has no DOCTYPE, so its binding is chosen by the root namespace.
    assertEquals("2.0", taglib.getVersion());
    assertEquals("s.gif", taglib.getIcon().getSmallIcon());
    taglib.getIcon().setLargeIcon("l.gif");
    Description description = taglib.createDescription();
    description.setPcdata("Demo tags");
    description.setXmlLang("en");
    taglib.getDescriptions().add(description);
    taglib = checkTags(taglib);
    // In 2.0 the new description goes first, ahead of display-name, and function stays after the
    // tags.
    assertEquals("description,display-name,icon,tlib-version,short-name,uri,tag,tag,function",
                 names(_io.getDocument().getDocumentElement()));
    assertEquals("Demo tags", taglib.getDescription());
    assertEquals("en", ((Description)taglib.getDescriptions().get(0)).getXmlLang());
    assertEquals("l.gif", taglib.getIcon().getLargeIcon());
    ((Tag)taglib.getTags().get(1)).setDescription("Says bye");
    String out = write();
    // A tag's description is also written before its name.
    assertTrue(out.contains("<tag><description>Says bye</description><name>bye</name>"), out);
    assertTrue(out.contains("<description xml:lang=\"en\">Demo tags</description>"), out);
    assertTrue(out.contains("version=\"2.0\""), out);
  }

  @Test
  void taglib21() throws IOException
  {
    Taglib taglib = read("<taglib xmlns='http://java.sun.com/xml/ns/javaee' version='2.1'>" +
                         "<description xml:lang='en'>Demo tags</description><description xml:lang='de'>Demo-Tags</description>" +
                         "<icon xml:lang='en'><small-icon>s.gif</small-icon></icon>" + REST + HELLO + "</taglib>");
    ElementList descriptions = taglib.getDescriptions();
    assertEquals("Demo-Tags", ((Description)descriptions.get(1)).getPcdata());
    assertEquals("de", ((Description)descriptions.get(1)).getXmlLang());
    assertEquals("en", taglib.getIcon().getXmlLang());
    // Removes the German description, leaving only the English one for the round trip.
    assertTrue(descriptions.remove(taglib.getDescriptions().get(1)));
    taglib.getIcon().setXmlLang(null);
    taglib = checkTags(taglib);
    assertEquals(1, taglib.getDescriptions().size());
    assertNull(taglib.getIcon().getXmlLang());
    String out = write();
    assertTrue(out.contains("<taglib xmlns=\"http://java.sun.com/xml/ns/javaee\" version=\"2.1\">"), out);
    assertTrue(out.contains("<tag><name>bye</name><tag-class>demo.ByeTag</tag-class></tag>"), out);
    // A 2.1 file is written with its namespace and version attribute and with no DOCTYPE.
    assertFalse(out.contains("<!DOCTYPE"));
  }

  @Test
  void malformedFileMessagesHaveLines() throws IOException
  {
    Object2DomException e = assertThrows(Object2DomException.class, () ->
      read(DOCTYPE_12 + "\n<taglib>\n  <short-name>demo</short-name>\n  <tag>\n</taglib>\n"));
    XMLParseException parse = (XMLParseException)e.getChainedException();
    assertTrue(parse.getNumMessages() >= 1);
    assertEquals(5, parse.getLineNumber(0));
    assertTrue(parse.getMessage(0).length() > 0);
  }
}
