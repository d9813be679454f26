/*
 * Stand-in for JDeveloper's oracle.jdevimpl.xml.DescriptorNode: the node of
 * a deployment descriptor file. It reads the file through the subclass's
 * BindingIO (cached), saves it back, runs the Properties action and opens the
 * XML editor's model through the subclass's hooks.
 */
package oracle.jdevimpl.xml;

import java.awt.Component;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.ide.palette.PaletteManager;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.xml.BindingIO;

import org.xml.sax.SAXException;

public abstract class DescriptorNode extends Node
{
  private BindingIO _io;
  private Object _descriptor;

  protected abstract BindingIO newBindingIO();

  /** @return the local name of the descriptor's root element */
  public abstract String getRootNode();

  protected abstract Icon getIconImpl();

  /** Shows the Properties dialog; true when the user pressed OK. */
  protected abstract boolean showDialog(Component owner, Object descriptor,
                                        Context context);

  /** @return the descriptor bound as its root interface, read once */
  public Object getDescriptor() throws IOException
  {
    if (_descriptor == null)
    {
      BindingIO io = newBindingIO();
      try
      {
        _descriptor = io.read(getURL());
      }
      catch (IOException e)
      {
        checkError(e);
        throw e;
      }
      _io = io;
    }
    return _descriptor;
  }

  /** Makes descriptor, bound by io, this node's content (a new file's). */
  void setDescriptor(BindingIO io, Object descriptor)
  {
    _io = io;
    _descriptor = descriptor;
  }

  /** Tells the user what is wrong with the file. */
  public void checkError(Exception e)
  {
    MessageDialog.error(Ide.getMainWindow(), e.getMessage(), getShortLabel(),
                        null);
  }

  /** @return the file's text, or the unsaved descriptor's */
  public Reader getReader() throws IOException
  {
    if (_descriptor == null && URLFileSystem.exists(getURL()))
      return new InputStreamReader(getURL().openStream(), "UTF-8");
    getDescriptor();
    StringWriter out = new StringWriter();
    _io.write(out);
    return new StringReader(out.toString());
  }

  public Icon getIcon()
  {
    return getIconImpl();
  }

  public void save() throws IOException
  {
    getDescriptor();
    Writer out;
    try
    {
      out = new OutputStreamWriter(new FileOutputStream(new java.io.File(getURL().toURI())),
                                   "UTF-8");
    }
    catch (URISyntaxException e)
    {
      throw new IOException(e);
    }
    try
    {
      _io.write(out);
    }
    finally
    {
      out.close();
    }
  }

  /**
   * The Properties action: OK saves the file, Cancel drops the changes.
   */
  public void edit(Component owner, Context context) throws IOException
  {
    if (showDialog(owner, getDescriptor(), context))
      save();
    else
      _descriptor = null;
  }

  /** @return the first node of nodeClass that is elem or lies under it */
  public static DescriptorNode findInElement(Element elem, Class nodeClass)
  {
    if (nodeClass.isInstance(elem))
      return (DescriptorNode)elem;
    if (elem != null && elem.mayHaveChildren())
    {
      for (Iterator i = elem.getChildren(); i.hasNext(); )
      {
        DescriptorNode node = findInElement((Element)i.next(), nodeClass);
        if (node != null)
          return node;
      }
    }
    return null;
  }

  public List<URL> getIndexingMetadataURLS()
  {
    return new ArrayList<URL>();
  }

  // -- the XML editor's hooks

  protected String getMetadataID()
  {
    return null;
  }

  public GrammarProvider createGrammarProvider(JDevXmlContext context)
  {
    return null;
  }

  protected GrammarProvider getInitialGrammarProvider()
  {
    return null;
  }

  protected void registerGuiFactories(JDevXmlContext context)
  {
  }

  protected XmlModel createXmlModel(JDevXmlContext context,
                                    MetadataProvider provider)
  {
    return new XmlModel(provider);
  }

  public DocumentScannerFactory getDocumentScannerFactory(Context ctx,
                                                          JDevXmlContext xmlctx)
  {
    return null;
  }

  /** @return how the editor's scanner treats whitespace, null: kept */
  public WhitespaceHandler getWhitespaceHandler()
  {
    return null;
  }

  /** Opens the file in the XML editor: @return the editor's model */
  public XmlModel openXmlEditor() throws IOException
  {
    JDevXmlContext context = new JDevXmlContext();
    boolean exists = URLFileSystem.exists(getURL());
    context.setGrammarProvider(exists ? createGrammarProvider(context) :
                                        getInitialGrammarProvider());
    registerGuiFactories(context);
    XmlModel model =
      createXmlModel(context, MetadataProvider.getMetadataProvider(getMetadataID()));
    model.setContext(context);
    Context ideContext = new Context(this);
    if (exists)
    {
      // a file that doesn't exist yet has no text: the model gets no document
      DocumentScannerFactory factory = getDocumentScannerFactory(ideContext, context);
      DocumentScanner scanner =
        factory != null ? factory.createDocumentScanner() :
                          new XmlDocumentScanner();
      Reader reader = getReader();
      try
      {
        model.setDocument(scanner.scan(reader, getWhitespaceHandler()));
      }
      catch (SAXException e)
      {
        throw new IOException(e);
      }
      finally
      {
        reader.close();
      }
    }
    context.createGuis(new XmlView(model), XmlUsage.COMPONENT_PALETTE);
    PaletteManager.getPaletteManager().firePaletteDisplayed(ideContext,
                                                           new Editor(ideContext));
    return model;
  }
}
