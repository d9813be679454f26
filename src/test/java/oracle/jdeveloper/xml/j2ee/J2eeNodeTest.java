/*
 * Checks what a TaglibNode's XML editor picks for tag library descriptors: the grammar (from the
 * DOCTYPE for 1.2 and 1.1 files, from the root namespace for 2.0, and switched when the model's
 * document is replaced), the 1.2 DTD for a file that does not exist yet, the schema file name read
 * by getXsd, the document's display name, the palette page and its GUI, and the node's own
 * scanner, which leaves the root without the descriptor namespace. The helpers write text to a
 * temporary .tld file and report the one grammar in use.
 */
package oracle.jdeveloper.xml.j2ee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PalettePage;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

class J2eeNodeTest
{
  private static final String TLD12 =
    "<?xml version=\"1.0\"?>\n<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN\"" +
    " \"http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd\">\n" +
    "<taglib xmlns=\"http://java.sun.com/JSP/TagLibraryDescriptor\"><tlib-version>1.0</tlib-version>" +
    "<jsp-version>1.2</jsp-version><short-name>t</short-name></taglib>";
  private static final String TLD20 =
    "<?xml version=\"1.0\"?>\n<taglib xmlns=\"http://java.sun.com/xml/ns/j2ee\"" +
    " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee" +
    " http://java.sun.com/xml/ns/j2ee/web-jsptaglibrary_2_0.xsd\" version=\"2.0\">" +
    "<tlib-version>1.0</tlib-version><short-name>t</short-name></taglib>";
  private static final String XML_NS = "http://www.w3.org/XML/1998/namespace";

  @TempDir
  Path dir;

  private TaglibNode node(String text) throws Exception
  {
    // The file name carries the text's length, so TLD12 and TLD20 land in different files of the
    // same temporary folder; two texts of equal length would share, and overwrite, one file.
    Path file = dir.resolve("t" + text.length() + ".tld");
    Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    // The node is made directly and given only its URL, so unlike findOrCreateIn it belongs to no
    // project.
    TaglibNode node = new TaglibNode();
    node.setURL(file.toUri().toURL());
    return node;
  }

  private static Document scan(String text) throws Exception
  {
    return new XmlDocumentScanner().scan(new StringReader(text), null);
  }

  private static String grammarInUse(XmlModel model)
  {
    Map grammars = model.getContext().getGrammarProvider().getGrammarMap();
    // The XML namespace grammar may sit in the map beside the real one, since a schema can import
    // it; it is left out of the count, so a map of the j2ee schema and XML_NS gives 2 - 1 = 1.
    assertEquals(1, grammars.size() - (grammars.containsKey(XML_NS) ? 1 : 0));
    Grammar g = (Grammar)grammars.values().iterator().next();
    // A DTD grammar is reported by its system id, a schema grammar by its target namespace, so
    // both kinds compare against one string.
    return g instanceof DtdGrammar ? ((DtdGrammar)g).getSystemId() : g.getTargetNamespace();
  }

  @Test
  void choosesDtdByDoctypeThenSchemaWhenTheDocumentChanges() throws Exception
  {
    // TLD12 has a 1.2 DOCTYPE, so the editor should load the 1.2 DTD by its system id.
    XmlModel model = node(TLD12).openXmlEditor();
    assertEquals("http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd", grammarInUse(model));

    // Turns TLD12 into a 1.1 file by rewriting its public id and system URL; the new document must
    // make the model drop the 1.2 DTD and load the 1.1 one.
    model.setDocument(scan(TLD12.replace("1.2//EN", "1.1//EN")
                       .replace("dtd/web-jsptaglibrary_1_2", "j2ee/dtds/web-jsptaglibrary_1_1")));
    assertEquals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd", grammarInUse(model));

    // TLD20 has no DOCTYPE, so the grammar now comes from its root namespace as a schema.
    model.setDocument(scan(TLD20));
    assertEquals(J2eeNode.J2EE_NAMESPACE, grammarInUse(model));
    // j2ee_1_4.xsd imports xml.xsd by its http URL: the Resolver gave the jar's copy
    assertTrue(model.getContext().getGrammarProvider().getGrammarMap().containsKey(XML_NS));
  }

  @Test
  void newFileStartsFromTheTld12Dtd() throws Exception
  {
    // new.tld is never written, so the editor opens with no document and must fall back to the 1.2
    // DTD.
    TaglibNode node = TaglibNode.findOrCreateIn(new Project(dir.resolve("p.jpr").toUri().toURL()),
                                                dir.resolve("new.tld").toUri().toURL());
    assertEquals("http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd", grammarInUse(node.openXmlEditor()));
  }

  @Test
  void getXsdReadsTheSchemaLocationsFileName() throws Exception
  {
    TaglibNode node = new TaglibNode();
    // getXsd yields the last path part of the schema location; a root without xsi:schemaLocation
    // gives null, and so does a location whose file ends in .dtd.
    assertEquals("web-jsptaglibrary_2_0.xsd", node.getXsd(scan(TLD20)));
    assertNull(node.getXsd(scan("<taglib/>")));
    assertNull(node.getXsd(scan("<taglib xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
                                " xsi:schemaLocation=\"urn:a urn:b.dtd\"/>")));
  }

  @Test
  void documentDisplayNameIsTagLib() throws Exception
  {
    // Both the DTD and the schema versions must give the same display name.
    for (String text : new String[] { TLD12, TLD20 })
    {
      XmlModel model = node(text).openXmlEditor();
      assertEquals("Tag Lib", model.getMetadataResolver().getShortDisplayName(model.getDocument()));
    }
  }

  @Test
  void paletteShowsTagLibPageWithTheJ2eePaletteGui() throws Exception
  {
    // Calling showPalettePage(null) first means the page checked afterwards was shown by opening
    // the editor, not left by an earlier test.
    PaletteManager.getPaletteManager().showPalettePage(null);
    XmlModel model = node(TLD20).openXmlEditor();
    assertEquals("Tag Lib", PaletteManager.getPaletteManager().getShownPalettePage());

    // The context must hold exactly one GUI, the J2EE palette GUI, which accepts only the Tag Lib
    // page in the J2EE namespace and turns down other pages.
    List<XmlGui> guis = ((JDevXmlContext)model.getContext()).getGuis();
    assertEquals(1, guis.size());
    JDevPaletteGui gui = (JDevPaletteGui)guis.get(0);
    assertEquals("J2eePaletteGui", gui.getClass().getSimpleName());
    assertTrue(gui.canShowPage(new PalettePage("Tag Lib", J2eeNode.J2EE_NAMESPACE)));
    assertFalse(gui.canShowPage(new PalettePage("Other", J2eeNode.J2EE_NAMESPACE)));
    assertFalse(gui.canShowPage(new PalettePage("XML", "Misc Xml Nodes")));
  }

  @Test
  void taglibScannerDropsTheTldNamespaceDeclaration() throws Exception
  {
    // A plain scan keeps the descriptor namespace on the root, which shows that dropping it is
    // done by the node's editor and not by the scanner.
    Document plain = scan(TLD12);
    assertEquals("http://java.sun.com/JSP/TagLibraryDescriptor",
                 plain.getDocumentElement().getNamespaceURI());

    Document doc = node(TLD12).openXmlEditor().getDocument();
    // The editor's root has neither the namespace nor an xmlns attribute, yet keeps its children,
    // starting with tlib-version.
    assertNull(doc.getDocumentElement().getNamespaceURI());
    assertFalse(doc.getDocumentElement().hasAttribute("xmlns"));
    assertEquals("tlib-version", doc.getDocumentElement().getFirstChild().getNodeName());
  }
}
