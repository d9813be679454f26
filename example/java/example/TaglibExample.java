package example;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.palette.PaletteManager;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.deploy.J2eeDeployImpl;

/**
 * The IDE's part for a .tld file: starts the addin, opens the file's folder
 * project (the folder above public_html/), finds the file's node, prints
 * what the node reads of it and what the XML editor chooses for it, then
 * opens its Properties dialog.
 * Usage: TaglibExample file.tld
 */
public class TaglibExample
{
  public static void main(String[] args) throws Exception
  {
    new J2eeDeployImpl().initialize();

    File file = new File(args[0]).getAbsoluteFile();
    File dir = file.getParentFile();
    while (dir.getParentFile() != null && !new File(dir, "public_html").isDirectory())
      dir = dir.getParentFile();
    Project project =
      new Project(URLFactory.newFileURL(new File(dir, "demo.jpr").getPath()));
    Workspace workspace = new Workspace();
    workspace.add(project);
    Ide.getWorkspaces().add(workspace);
    Ide.setActiveProject(project);

    TaglibNode node =
      TaglibNode.findOrCreateIn(project, URLFactory.newFileURL(file.getPath()));
    Taglib taglib;
    try
    {
      taglib = node.getTaglib();
    }
    catch (IOException e)
    {
      // the node has shown the errors
      System.exit(1);
      return;
    }
    System.out.println("version:    " + node.getDescriptorVersion());
    System.out.println("short name: " + taglib.getShortName());
    System.out.println("uri:        " + taglib.getUri());
    for (Iterator i = taglib.getTags().iterator(); i.hasNext(); )
    {
      Tag tag = (Tag)i.next();
      System.out.println("tag:        " + tag.getName() + " class " +
                         tag.getTagClass() + " tei " + tag.getTeiClass());
    }
    for (Iterator i = node.getChildren(); i.hasNext(); )
      System.out.println("source:     " + i.next());

    // the XML editor: the grammar of the root's namespace (a new file's
    // editor has no document yet: the initial DTD's), the palette page
    XmlModel model = node.openXmlEditor();
    Grammar grammar = (Grammar)model.getContext().getGrammarProvider()
      .getGrammarMap().get(model.getDocument() == null ? null :
                           model.getDocument().getDocumentElement().getNamespaceURI());
    System.out.println("grammar:    " + (grammar instanceof DtdGrammar ?
                                         ((DtdGrammar)grammar).getSystemId() :
                                         grammar == null ? "none" :
                                         grammar.getTargetNamespace()));
    System.out.println("palette:    " +
                       PaletteManager.getPaletteManager().getShownPalettePage());

    // the Properties action: OK saves the file
    if (GraphicsEnvironment.isHeadless())
      System.out.println("no display: the Properties dialog is not shown");
    else
      node.edit(Ide.getMainWindow(), new Context(node));
    System.exit(0);
  }
}
