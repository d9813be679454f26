/*
 * Models a JSP tag library descriptor as an IDE node. Loading the class registers local copies of
 * the 1.1 and 1.2 DTDs. The root element's version attribute or its system id selects both the
 * metadata provider and the indexing metadata file. Editing and DOM copying share a scanner that
 * leaves the descriptor's own namespace declarations out. As a folder, the node builds its visible
 * children on each call from the parsed tags' handler and TEI source files, found in the owning
 * project. Elements added through the folder methods go into a separate set.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Icon;

import oracle.bali.xml.dom.buffer.DocumentScannerFactory;
import oracle.bali.xml.dom.buffer.parser.DocumentScanner;
import oracle.bali.xml.dom.buffer.parser.DocumentScannerScope;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.dom.buffer.parser.XmlDocumentScanner;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.marshal.xml.Object2DomException;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.j2ee.J2eeNode;
import oracle.jdevimpl.deploy.jar.TaglibEditor;
import oracle.jdevimpl.deploy.res.CommonArb;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.Attributes;

public class TaglibNode
    extends J2eeNode
    implements Folder
{
    public TaglibNode() {
        super();
    }


    /**
     * File extension used for tag library descriptor files.
     */
    public static final String EXT = ".tld";
    public static final String TAG_LIB_METADATA_PROVIDER_ID = "TAG_LIB_METADATA";
    /**
     * Provider id chosen for 2.1 descriptors and for descriptors whose version cannot be
     * determined.
     */
    public static final String TAG_LIB_METADATA_PROVIDER_ID_21 =
        "TAG_LIB_METADATA_21";
    public static final String ROOT_NODE = "taglib";

    static {
        // register local DTD
        try {
            // Maps the public 1.2 DTD system id to a copy packaged inside the OC4J jar, so parsing
            // resolves it locally.
            URL dtdURL = URLFactory.newJarURL(OC4J_JAR_URL,
                                              "META-INF/web-jsptaglibrary_1_2.dtd");
            DtdRegistry.registerSystemId("http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd",
                                         dtdURL, true, true);
            // Ties the 1.2 public id to the same system id, so a document that names only the
            // public id reaches the same local DTD.
            DtdRegistry.registerPublicId("-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN",
                                         "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd");

            /* Register 1.1 DTD */
            URL dtd11URL =
                TaglibNode.class.getResource("/javax/servlet/jsp/resources/web-jsptaglibrary_1_1.dtd");
            // The 1.1 DTD is looked up on the classpath rather than in the OC4J jar, then
            // registered the same way as 1.2.
            DtdRegistry.registerSystemId("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd",
                                         dtd11URL, true, true);
            DtdRegistry.registerPublicId("-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN",
                                         "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd");

        } catch (Exception e) {
            // Any registration failure is only printed, so class loading still succeeds and later
            // lookups proceed without these mappings.
            e.printStackTrace();
        }
    }

    /**
     * Each call to the returned factory builds a new scanner, so scanner state is never shared
     * between documents.
     */
    public DocumentScannerFactory getDocumentScannerFactory(Context ctx,
                                                            JDevXmlContext xmlctx) {
        return new DocumentScannerFactory() {
            public DocumentScanner createDocumentScanner() {
                return new TaglibDocumentScanner();
            }
        };
    }

    /**
     * Method to create DOM scanner used internally for copying contents of DOM models.
     *
     * @return document scanner factory
     */
    public DocumentScannerFactory createDomModelCopyDocumentScannerFactory() {
        // Uses the same scanner as editing, so copied DOM models treat namespace declarations
        // exactly as the editor does.
        return new DocumentScannerFactory() {
            public DocumentScanner createDocumentScanner() {
                return new TaglibDocumentScanner();
            }
        };
    }

    /**
     * Scanner that ignores the tag library descriptor's own namespace declarations.
     */
    private class TaglibDocumentScanner
        extends XmlDocumentScanner
    {
        /**
         * Acts only on attributes in the xmlns namespace that have a value. Declarations whose URI
         * is the TLD namespace or the 1.1 DTD URI are dropped. Any other declaration is recorded
         * in the current namespace scope, so a JSP prefix declared in the descriptor still
         * resolves.
         */
        protected void postProcessAttribute(ResolvedName attributeName,
                                            String attributeValue,
                                            NamespaceDeclarations namespaceDecls,
                                            DocumentScannerScope scannerScope) {
            final String http_xmlns_URI =
                "http://www.w3.org/2000/xmlns/";
            if (http_xmlns_URI.equals(attributeName.getNamespace()) &&
                attributeValue != null) {
                if (!attributeValue.equals("http://java.sun.com/JSP/TagLibraryDescriptor") &&
                    !attributeValue.equals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd"))
                {
                    NamespaceDeclaration newNamespaceDecl = null;
                    String localName = attributeName.getLocalName();

                    // A local name of "xmlns" means a default declaration, as in xmlns="…".
                    // Otherwise the local name is the prefix, so xmlns:c="u" declares prefix "c"
                    // for u.
                    if ("xmlns".equals(localName)) {
                        // default namespace declaration
                        newNamespaceDecl =
                                new NamespaceDeclaration(attributeValue, scannerScope.getNamespaceScope());
                    } else {
                        // prefixed namespace declaration
                        newNamespaceDecl =
                                new NamespaceDeclaration(attributeValue, localName,
                                                         scannerScope.getNamespaceScope());
                    }


                    namespaceDecls.addNamespaceDeclaration(newNamespaceDecl);
                }

            }
        }
    }

    /**
     * Whitespace is collapsed with the simple collapse handler shared by all descriptor text.
     */
    public oracle.bali.xml.dom.whitespace.WhitespaceHandler getWhitespaceHandler() {
        return oracle.bali.xml.dom.whitespace.SimpleCollapseWhitespaceHandler.getSimpleCollapseWhitespaceHandler();
    }

    /**
     * Reads only the root start element through getReader, without building a DOM. A version of
     * "2.1" or "2.0" on an un-namespaced attribute maps to its XSD location. Any other value, or
     * no version at all, falls back to the DOCTYPE system id. The method returns null when there
     * is no root element or reading fails. For example, <taglib version="2.0"> yields the j2ee 2_0
     * XSD URL.
     */
    public String getDescriptorVersion() {
        try {
            StartElementPacket sep = XMLUtil.getXMLRootElement(getReader());
            if (sep == null)
                return null;
            Attributes attrs = sep.attributes;
            if (attrs != null) {
                String value = attrs.getValue("", "version");
                if ("2.1".equals(value))
                    return "http://java.sun.com/xml/ns/javaee/web-jsptaglibrary_2_1.xsd";
                if ("2.0".equals(value))
                    return "http://java.sun.com/xml/ns/j2ee/web-jsptaglibrary_2_0.xsd";
            }
            // For 1.1 and 1.2 descriptors this is normally the DTD URL from the DOCTYPE; it may be
            // null if there is none.
            return sep.systemId;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected BindingIO newBindingIO() {
        return new TaglibIO();
    }

    /**
     * The editor receives the descriptor as a Taglib bean plus the detected version, and its
     * dialog result is returned unchanged.
     */
    protected boolean showDialog(Component owner, Object descriptor,
                                 Context context) {
        // display the editor to change the properties of tag lib
        TaglibEditor editor =
            new TaglibEditor((Taglib)descriptor, getDescriptorVersion());
        return editor.showDialog(owner);
    }

    /**
     * A null version counts as 2.1. For example, the 2.0 XSD URL or the 1.2 DTD URL selects
     * TAG_LIB_METADATA, while a missing version selects TAG_LIB_METADATA_21.
     */
    protected String getMetadataID() {
        String descriptorVersion = getDescriptorVersion();
        if (descriptorVersion == null ||
            descriptorVersion.equals("http://java.sun.com/xml/ns/javaee/web-jsptaglibrary_2_1.xsd"))
            return TAG_LIB_METADATA_PROVIDER_ID_21;
        else
            return TAG_LIB_METADATA_PROVIDER_ID;
    }

    // OVERIDE FOR ICON
    protected Icon getIconImpl() {
        return DeployArb.getIcon(40);
    }

    public String getRootNode() {
        return ROOT_NODE;
    }

    public String getGrammarDisplayName() {
        return "Tag Lib";
    }

    /**
     * The initial grammar always starts from the 1.2 DTD system id, whatever version the file
     * declares.
     */
    protected GrammarProvider getInitialGrammarProvider() {
        J2eeNode.DtdGrammarProvider dtdGrammarProvider =
            new J2eeNode.DtdGrammarProvider();
        dtdGrammarProvider.setSystemID("http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd");
        return dtdGrammarProvider;
    }

    protected URL getSchemaUrl(String xsd) {
        return super.getSchemaUrl(xsd);
    }

    /**
     * Puts the taglib-specific metadata file first and the superclass's URLs after it. The file is
     * chosen through getMetadataID, so a 2.1 or unknown version picks
     * Taglib21DependencyMetadata.xml. The resource path is resolved relative to the class loaded
     * by name; if that class cannot be found, only the superclass's URLs are returned.
     */
    public List<URL> getIndexingMetadataURLS() {
        List<URL> indexingMetadataURLs = new LinkedList<URL>();
        try {
            indexingMetadataURLs.add(Class.forName("oracle.jdevimpl.deploy.J2eeDeployImpl").getResource(TAG_LIB_METADATA_PROVIDER_ID_21.equals(getMetadataID())
                                     ? "xml/Taglib21DependencyMetadata.xml"
                                     : "xml/TaglibDependencyMetadata.xml"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        indexingMetadataURLs.addAll(super.getIndexingMetadataURLS());
        return indexingMetadataURLs;
    }

    /**
     * Get descriptor as <code>Taglib</code> bean
     */
    public Taglib getTaglib() throws IOException {
        // Casts the loaded descriptor bean; loading errors surface as IOException.
        return (Taglib)getDescriptor();
    }

    /**
     * Delegates the search to DescriptorNode, restricted to TaglibNode instances.
     */
    public static TaglibNode findInElement(Element elem) {
        return (TaglibNode)DescriptorNode.findInElement(elem,
                                                        TaglibNode.class);
    }

    /**
     * Find specified file in project contents, or create if necessary.
     * The XML file in the northbound IDE contents is associated with a <code>TaglibNode</code>.
     * The node may not necessarily be contained in the explorer view initially.
     *
     * @throws DeployException if the URL doesn't represent a Taglib descriptor
     */
    public static TaglibNode findOrCreateIn(Project project,
                                            URL descriptorURL) throws DeployException {
        // Adds the node to the project without opening an editor, and leaves the version for the
        // factory to decide.
        return findOrCreateIn(project, descriptorURL, true, false);
    }


    /**
     * Find specified file and optionally add it to the project.
     *
     * @throws DeployException if the URL doesn't represent a Taglib descriptor
     */
    public static TaglibNode findOrCreateIn(Project project,
                                            URL descriptorURL,
                                            boolean addToProject,
                                            boolean openEditor) throws DeployException {
        return findOrCreateIn(project, descriptorURL, null, addToProject, openEditor);
    }

    /**
     * Find specified file and optionally add it to the project.
     *
     * @param project node to use as node root
     * @param descriptorURL url of file being processed
     * @param descriptorVersion version of descriptor being processed
     * @param addToProject false to suppress update of project contents
     * @param openEditor false to prevent opening of node on editor surface
     * @throws DeployException if the URL doesn't represent a Taglib descriptor
     */
    public static TaglibNode findOrCreateIn(Project project,
                                            URL descriptorURL,
                                            String descriptorVersion,
                                            boolean addToProject,
                                            boolean openEditor) throws DeployException {
        // An anonymous factory that captures project and descriptorURL. A descriptor under the
        // project's HTML root directory is filed in the web content set; any other location keeps
        // the default content set.
        DescriptorNodeFactory factory =
            new DescriptorNodeFactory(descriptorURL, TaglibNode.class) {
            protected Object newDescriptor(DescriptorNode node,
                                           String version) throws IOException {
                return super.newDescriptor(node, version);
            }

            protected String getContentSetKey() {
                if (URLFileSystem.isBaseURLFor(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                               descriptorURL))
                    return J2eeSettings.WEB_CONTENT_SET_KEY;
                return super.getContentSetKey();
            }
        };
        // The factory returns a generic node, so the cast relies on TaglibNode.class having been
        // passed to its constructor.
        return (TaglibNode)factory.findOrCreateIn(project, descriptorVersion,
                                                  addToProject, openEditor,
                                                  true);
    }

    // INTERFACE Node.Folder METHODS
    // ----------------------------------------------------------------------------
    public boolean add(Element element, boolean notify) {
        // The set ignores duplicates, yet true is returned either way, and the notify flag is not
        // used.
        m_Tags.add(element);
        return true;
    }

    public boolean remove(Element element, boolean notify) {
        m_Tags.remove(element);
        return true;
    }

    public void removeAll(boolean notify) {
    }

    // INTERFACE Collection DELEGATE METHODS
    // ----------------------------------------------------------------------------
    public boolean canAdd(Element element) {
        return true;
    }

    public boolean add(Element child) {
        m_Tags.add(child);
        return true;
    }

    public boolean canRemove(Element element) {
        return false;
    }

    public boolean remove(Element child) {
        m_Tags.remove(child);
        return true;
    }

    public boolean containsChild(Element child) {
        // Only checks the set filled by the add methods, not the children that getChildren
        // computes.
        return m_Tags.contains(child);
    }

    public int size() {
        return m_Tags.size();
    }

    public void removeAll() {
    }

    // INTERFACE Node DELEGATE METHODS
    // ----------------------------------------------------------------------------
    public boolean mayHaveChildren() {
        return true;
    }

    /**
     * Rebuilds the list on every call from the parsed descriptor, not from m_Tags. Each class name
     * becomes a source path under the project's first source path entry, so "com.acme.HelloTag"
     * becomes com/acme/HelloTag.java. Only files that exist are added, the tag class before its
     * TEI class. With no owning project, the iterator is empty.
     */
    public Iterator getChildren() {
        ArrayList tagList = new ArrayList();
        Project prj = getProject();
        if (prj != null) {
            try {
                Taglib taglib = getTaglib();
                ElementList tags = taglib.getTags();
                if (!tags.isEmpty()) {
                    Iterator tagIterator = tags.iterator();
                    while (tagIterator.hasNext()) {
                        Tag tag = (Tag)tagIterator.next();
                        // Empty strings mark a class the tag does not declare.
                        String tagClass = "";
                        String teiClass = "";
                        if (tag.getTagClass() != null)
                            tagClass =
                                    tag.getTagClass().replace('.', '/') + ".java";
                        if (tag.getTeiClass() != null)
                            teiClass =
                                    tag.getTeiClass().replace('.', '/') + ".java";
                        // from the tag and the tei classes get the source
                        URL nodeURL = URLFactory.newURL(PathsConfiguration.getInstance(prj)
                                                        .getSourcePath().getFirstEntry(),
                                                        tagClass);
                        JavaSourceNode node = null;
                        if (URLFileSystem.exists(nodeURL)) {
                            node = (JavaSourceNode)NodeFactory.findOrCreate(nodeURL);
                            if (node != null)
                                tagList.add(node);
                        }
                        // teiClass is never null here, so the length test is what skips tags
                        // without a TEI class.
                        if (teiClass != null && teiClass.trim().length() > 0) {
                            nodeURL =
                                    URLFactory.newURL(PathsConfiguration.getInstance(prj)
                                                      .getSourcePath().getFirstEntry(),
                                                      teiClass);
                            if (URLFileSystem.exists(nodeURL)) {
                                JavaSourceNode teiNode =
                                    (JavaSourceNode)NodeFactory.findOrCreate(nodeURL);

                                if (teiNode != null)
                                    tagList.add(teiNode);
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
        // Any exception while reading the descriptor is swallowed, so callers get whatever nodes
        // were collected before the failure.
        return tagList.iterator();
    }

    /**
     * Shows one error dialog that lists every parse message with its line number. An
     * Object2DomException is unwrapped to the XMLParseException it chains, and a bare
     * XMLParseException is used directly. Any other exception type shows nothing. For example, two
     * parse messages produce two lines, each formatted by CommonArb message 21.
     */
    public final void checkError(Exception ex) {
        if (ex instanceof Object2DomException) {
            Object2DomException exception = (Object2DomException)ex;
            XMLParseException xpe =
                (XMLParseException)exception.getChainedException();
            // A single parse exception can carry several messages, each with its own line number.
            int n = xpe.getNumMessages();
            StringBuffer errMsgs = new StringBuffer();
            for (int i = 0; i < n; ++i) {
                int line = xpe.getLineNumber(i);
                String mesg = xpe.getMessage(i);
                errMsgs.append(CommonArb.format(21, Integer.toString(line),
                                                mesg) + "\n");
            }
            // Message 22 forms the dialog title and message 23 the body; both include the node's
            // short label.
            MessageDialog.error(Ide.getMainWindow(),
                                CommonArb.format(23,
                                                 getShortLabel(),
                                                 "\n\n" + errMsgs.toString() +
                                                 "\n"),
                                CommonArb.format(22,
                                                 getShortLabel()), null);
        } else if ((ex instanceof XMLParseException) ||
                   ((ex instanceof Object2DomException))) {
            XMLParseException xpe = (XMLParseException)ex;
            int n = xpe.getNumMessages();
            StringBuffer errMsgs = new StringBuffer();
            for (int i = 0; i < n; ++i) {
                int line = xpe.getLineNumber(i);
                String mesg = xpe.getMessage(i);
                errMsgs.append(CommonArb.format(21, Integer.toString(line),
                                                mesg) + "\n");
            }
            MessageDialog.error(Ide.getMainWindow(),
                                CommonArb.format(23,
                                                 getShortLabel(),
                                                 "\n\n" + errMsgs.toString() +
                                                 "\n"),
                                CommonArb.format(22,
                                                 getShortLabel()), null);
        }
    }

    /**
     * Tries the active project first. Otherwise it walks every open workspace's projects and
     * returns the first one that contains this node, or null if none does.
     */
    private Project getProject() {
        Project currentProject = Ide.getActiveProject();
        if (currentProject != null && currentProject.containsChild(this)) {
            return currentProject;
        } else { // search the projects of all open workspaces
            Iterator iter = Ide.getWorkspaces().getChildren();
            while (iter.hasNext()) {
                Object o = iter.next();
                if (o instanceof Workspace) {
                    Workspace wrk = (Workspace)o;
                    Iterator i = wrk.getChildren();
                    while (i.hasNext()) {
                        Object p = i.next();
                        if (p instanceof Project) {
                            Project project = (Project)p;
                            if (project.containsChild(this))
                                return project;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Holds elements passed to the folder add methods, kept separate from the computed children.
     */
    private final HashSet m_Tags = new HashSet();
}
