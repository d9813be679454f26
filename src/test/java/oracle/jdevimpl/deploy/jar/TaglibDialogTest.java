/*
 * Drives TaglibEditor without a window through the Editor subclass, which builds the tabs and
 * calls commit as the dialog's OK does. read writes demo.tld in the chosen version and loads it
 * through a new TaglibNode kept in node, so save() writes the edited library back to that same
 * file. field and button search the component tree for a control by its label's JarArb text or by
 * button text. The tests check which fields each version shows, that emptied optional fields
 * vanish from the model and the saved file, and that missing required tag fields are refused.
 */
package oracle.jdevimpl.deploy.jar;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.deploy.res.JarArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Tag Library properties dialog, driven headless through the editor's
 * own path (the tabs that showDialog shows, and what its OK does).
 */
class TaglibDialogTest
{
  /**
   * Set before the tests build any Swing component; the panels are only constructed and read,
   * never shown.
   */
  static
  {
    System.setProperty("java.awt.headless", "true");
  }

  private static final String DTD11 =
    "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd";
  private static final String DTD12 =
    "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd";
  private static final String XSD20 =
    "http://java.sun.com/xml/ns/j2ee/web-jsptaglibrary_2_0.xsd";

  @TempDir
  Path dir;
  /**
   * Set by each read call and used by save, so a test must call read before save.
   */
  private TaglibNode node;

  /** The editor's dialog content and OK, without a window. */
  private static class Editor extends TaglibEditor
  {
    /**
     * A field initializer runs after the super constructor, so the tabs are built from the taglib
     * and version already given to TaglibEditor.
     */
    final JTabbedPane tabs = createTabs();

    Editor(Taglib taglib, String version)
    {
      super(taglib, version);
    }

    void ok() throws TraversalException
    {
      // commit throws TraversalException when the entered values are refused, and that is passed
      // straight to the test.
      commit();
    }
  }

  @Test
  void taglibPanelShowsJspVersionAndDropsEmptyElements() throws Exception
  {
    // Each version rewrites demo.tld and gets a new editor, so no state carries over between
    // rounds.
    for (String version : new String[] { DTD11, DTD12, XSD20 })
    {
      Taglib taglib = read(version);
      Editor editor = new Editor(taglib, version);
      Container panel = (Container)editor.tabs.getComponentAt(0);
      // read writes no jsp-version for the 2.0 schema form, so there the field is expected hidden
      // and empty, and the model's value is expected to be null.
      boolean dtd = !version.equals(XSD20);
      // Fields are located by the JarArb id of their label text, not by position in the panel.
      JTextComponent jsp = field(panel, 73);
      assertEquals(dtd, jsp.isVisible(), version);
      assertEquals(dtd ? "1.2" : "", jsp.getText());
      assertEquals("demo", field(panel, 74).getText());
      field(panel, 75).setText("");
      field(panel, 76).setText("");
      editor.ok();
      // Fields left empty are expected to become null, not "", in the model.
      assertNull(taglib.getUri());
      assertNull(taglib.getDescription());
      assertEquals(dtd ? "1.2" : null, taglib.getJspVersion());
      assertEquals("demo", taglib.getShortName());
      String saved = save();
      // info is the 1.1 name of description, so the check covers the 1.1 round too.
      assertFalse(saved.contains("uri>") || saved.contains("description>") ||
                  saved.contains("info>"), saved);
    }
  }

  @Test
  void tagDetailsRefuseMissingNameAndClassAndDropEmptyTei() throws Exception
  {
    Taglib taglib = read(DTD12);
    Editor editor = new Editor(taglib, DTD12);
    // The tag details are on the second tab; it is selected before its fields are read or changed.
    editor.tabs.setSelectedIndex(1);
    TagPanel panel = (TagPanel)editor.tabs.getComponentAt(1);
    field(panel, 59).setText("");
    field(panel, 61).setText("");
    TraversalException e =
      assertThrows(TraversalException.class, editor::ok);
    // The refusal is expected to carry three JarArb messages joined by newlines in the order 67,
    // 65, 66, and the tag keeps its old name, so nothing was committed.
    assertEquals(JarArb.getString(67) + "\n" + JarArb.getString(65) + "\n" +
                 JarArb.getString(66), e.getMessage());
    Tag tag = (Tag)taglib.getTags().get(0);
    assertEquals("hello", tag.getName());

    field(panel, 59).setText("bye");
    field(panel, 61).setText("demo.Bye");
    assertEquals("demo.HelloTei", field(panel, 63).getText());
    // Emptying the tei class is allowed: it becomes null in the model and no tei-class element is
    // saved.
    field(panel, 63).setText("");
    editor.ok();
    assertEquals("bye", tag.getName());
    assertEquals("demo.Bye", tag.getTagClass());
    assertNull(tag.getTeiClass());
    String saved = save();
    assertTrue(saved.contains("<name>bye</name>"), saved);
    assertFalse(saved.contains("tei-class"), saved);

    // the create dialog's OK follows the two required fields
    Container create = panel.newCreatePanel();
    // The create panel's OK is expected to be enabled only while the fields labelled 59 and 61 are
    // both non-empty; the one labelled 63 does not affect it.
    JButton ok = button(create, "OK");
    field(create, 59).setText("x");
    assertFalse(ok.isEnabled());
    field(create, 61).setText("demo.X");
    assertTrue(ok.isEnabled());
    field(create, 63).setText("demo.XTei");
    assertTrue(ok.isEnabled());
    field(create, 59).setText("");
    assertFalse(ok.isEnabled());
  }

  /** A TLD of that version read by its node. */
  private Taglib read(String version) throws Exception
  {
    // Version 1.1 uses run-together element names (tlibversion, shortname, tagclass, teiclass,
    // info), while 1.2 and 2.0 use the dashed ones, so dash is "" only for 1.1. Only 2.0 uses a
    // namespaced root and omits jsp-version; the others get a DOCTYPE whose system id is the
    // version.
    boolean v11 = version.equals(DTD11);
    String dash = v11 ? "" : "-";
    boolean v20 = version.equals(XSD20);
    String head = v20
      ? "<taglib xmlns='http://java.sun.com/xml/ns/j2ee' version='2.0'>"
      : "<!DOCTYPE taglib PUBLIC 'x' '" + version + "'><taglib>";
    String xml = head +
      "<tlib" + dash + "version>1.0</tlib" + dash + "version>" +
      (v20 ? "" : "<jsp" + dash + "version>1.2</jsp" + dash +
                               "version>") +
      "<short" + dash + "name>demo</short" + dash + "name><uri>urn:demo</uri>" +
      (v11 ? "<info>Demo</info>" : "<description>Demo</description>") +
      "<tag><name>hello</name><tag" + dash + "class>demo.Hello</tag" + dash +
      "class><tei" + dash + "class>demo.HelloTei</tei" + dash + "class>" +
      "</tag></taglib>";
    // Always the same file name, so each read replaces the last file, and save reads back from
    // that path.
    Path file = Files.write(dir.resolve("demo.tld"), xml.getBytes("UTF-8"));
    node = new TaglibNode();
    node.setURL(file.toUri().toURL());
    return node.getTaglib();
  }

  /** @return the text of the file saved from the node */
  private String save() throws Exception
  {
    node.save();
    return new String(Files.readAllBytes(dir.resolve("demo.tld")), "UTF-8");
  }

  /** The text field that the label of that JarArb id labels. */
  private static JTextComponent field(Container c, int labelId)
  {
    // The resource text may contain '&', which is removed before comparing it with the label's
    // text. The search is depth-first and returns the first matching label's labelFor component,
    // or null when no label matches.
    String text = JarArb.getString(labelId).replace("&", "");
    for (Component child : c.getComponents())
    {
      if (child instanceof JLabel && text.equals(((JLabel)child).getText()))
        return (JTextComponent)((JLabel)child).getLabelFor();
      if (child instanceof Container)
      {
        JTextComponent found = field((Container)child, labelId);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /**
   * The same depth-first search as field, matching a button's exact text; null if none matches.
   */
  private static JButton button(Container c, String text)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JButton && text.equals(((JButton)child).getText()))
        return (JButton)child;
      if (child instanceof Container)
      {
        JButton found = button((Container)child, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
