/*
 * Provides the shared XML editing support for descriptor nodes. It builds a model whose grammar
 * comes from a SwitchingGrammarProvider. That provider picks a DTD grammar when the document has a
 * DOCTYPE system ID, and otherwise a schema grammar chosen by the XSD file name at the end of
 * xsi:schemaLocation. A ModelListener repeats that choice when it is attached and whenever the DOM
 * document itself changes, and each switch fires a grammar event carrying the old and new grammar
 * sets. Schema providers are cached statically per schema URL, and they resolve http system IDs to
 * entries in a schemas jar under the IDE home. J2eeMetadataResolver and J2eePaletteGui adjust
 * types, display names and palette pages for the two Java EE namespaces, while subclasses supply
 * the root element name and the grammar display name.
 */
package oracle.jdeveloper.xml.j2ee;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleGrammarProvider;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.JDevXmlGuiFactory;
import oracle.bali.xml.gui.jdev.palette.JDevPaletteGui;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.palette.PaletteDisplayableListener;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PalettePage;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdevimpl.xml.DescriptorNode;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

abstract public class J2eeNode extends DescriptorNode
{

    /**
     * Folder inside the schemas jar where getSchemaUrl looks up each XSD file name.
     */
    private static final String _META = "META-INF/";
    /**
     * Appended to the IDE home directory in the static initializer to form OC4J_JAR_URL.
     */
    private static final String OC4J_JAR =
        "/webservices/lib/oc4j-schemas.jar";

    /**
     * Most namespace checks in this class accept either this namespace or J2EE_NAMESPACE_5;
     * getCreateableChildrenXmlKeysImpl handles each one in its own branch.
     */
    public static final String J2EE_NAMESPACE =
        "http://java.sun.com/xml/ns/j2ee";
        
    /** Java EE namespace. */
    public static final String J2EE_NAMESPACE_5 = "http://java.sun.com/xml/ns/javaee";
        
    /**
     * Assigned once in the static initializer, so every URL built by getSchemaUrl and every URL
     * Resolver checks points into this one jar.
     */
    public static final URL OC4J_JAR_URL;
    
    /**
     * Whether the most recently registered schema was treated as Java EE.
     */
    private boolean isJavaEE = false;

    /**
     * Runs at class load and fixes the jar URL. A palette listener is registered only if a palette
     * manager exists; when the manager is null, no listener is added and palette pages are not
     * opened automatically.
     */
    static
    {
        String ohome = Ide.getOracleHomeDirectory();
        OC4J_JAR_URL =
                URLFactory.newFileURL(ohome + OC4J_JAR);
        PaletteManager pm = PaletteManager.getPaletteManager();
        if (pm != null)
            pm.addPaletteDisplayableListener(new J2eePaletteListener());
    }

    /**
     * @return the local name of the descriptor's root element.
     */
    public abstract String getRootNode();

    /**
     * Used as the short display name for root-level keys and as the name of the palette page that
     * J2eePaletteListener shows.
     */
    public abstract String getGrammarDisplayName();

    /**
     * Final because _updateGrammar casts the context's grammar provider to
     * SwitchingGrammarProvider; any other provider here would make that cast fail. Each call
     * creates a new switching provider, and that provider starts with no current grammar.
     */
    public final GrammarProvider createGrammarProvider(JDevXmlContext context)
    {
        return new SwitchingGrammarProvider();
    }


    protected void registerGuiFactories(JDevXmlContext context)
    {
        // The registered factory changes only the component palette GUI.
        context.registerGuiFactory( new Factory());
    }
    
    /**
     * Schema grammar providers cached by schema URL.
     */
    private static ConcurrentHashMap<URL, GrammarProvider> _schemaProviders;
    
    static {
    
        // Shared by every descriptor node. A provider is cached even when its schema could not be
        // loaded, so a missing XSD is not looked up a second time.
        _schemaProviders = new ConcurrentHashMap<URL, GrammarProvider>();
        
    }


    /**
     * Attaching the ModelListener makes it receive listenerAttached, which performs the first
     * grammar selection for the model's document.
     */
    protected final XmlModel createXmlModel(JDevXmlContext context,
                                            MetadataProvider provider)
    {
        XmlModel model = new XmlModel(provider)
        {

             protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
             {
                 // The evaluator takes the context's grammar provider and resolver, so the
                 // metadata follows whichever grammar the switching provider currently exposes.
                 MetadataEvaluator evaluator =
                     new XmlMetadataEvaluator( provider,
                                               getContext().getGrammarProvider(),
                                               getContext().getGrammarResolver(),
                                               this
                                              );

                return new J2eeMetadataResolver(evaluator, this);
             } 
        };
        ModelListener listener = new ModelListener();
        model.addModelListener( listener );
        return model;
    }

    /**
     * Only the component palette usage gets J2eePaletteGui; every other usage falls through to the
     * default factory.
     */
    private class Factory extends JDevXmlGuiFactory
    {
        @Override
        public XmlGui createGui(XmlView view, XmlUsage usage)
        {
            if( usage == XmlUsage.COMPONENT_PALETTE )
                return new J2eePaletteGui( view );
            return super.createGui(view, usage);
        }
    }

    /**
     * Stores palette grammar caches for the two Java EE namespaces in its own map rather than
     * through the superclass, and decides which pages are shown from those caches.
     */
    private class J2eePaletteGui extends JDevPaletteGui
    {
        /**
         * Maps each Grammar to its cache map; dispose clears it and drops the reference.
         */
        private ConcurrentHashMap _map = new ConcurrentHashMap();
        public J2eePaletteGui( XmlView view )
        {
            super( view );
        }

        public void dispose() {
            super.dispose();
            _map.clear();
            _map = null;
        }

        /**
         * A page whose type is a Java EE namespace is shown only when the cache for that
         * namespace's grammar has an entry under the page name. A page of type "Misc Xml Nodes" is
         * never shown, and pages of any other type are always shown.
         */
        public boolean canShowPageHook(PalettePage page) {
            if( J2EE_NAMESPACE.equals(page.getType()) || J2EE_NAMESPACE_5.equals(page.getType()) ) {
                Grammar g = getGrammarResolver().getGrammarForNamespace( page.getType() );
                Map map = getGrammarCache( g );
                return map.get( page.getName() ) != null;
            }
            else if ("Misc Xml Nodes".equals(page.getType()))
                return false;
            return true;
        }
        
        /**
         * For Java EE grammars the cache is read from _map, which gives null until putGrammarCache
         * has stored one. Grammars from other namespaces use the superclass storage.
         */
        protected Map getGrammarCache(Grammar g) {
            String ns = g.getTargetNamespace();
            if( J2EE_NAMESPACE.equals(ns) || J2EE_NAMESPACE_5.equals(ns) ) {
                return (Map) _map.get(g);
            }
            return super.getGrammarCache(g);
        }
        
        protected void putGrammarCache(Grammar g, Map map) {
            String ns = g.getTargetNamespace();
            if( J2EE_NAMESPACE.equals(ns) || J2EE_NAMESPACE_5.equals(ns) ) {
                _map.put(g,map);
            }
            else
                super.putGrammarCache(g, map);
        }
    }


    /**
     * Redirects http system IDs to copies inside the schemas jar. For example, a system ID ending
     * in j2ee_1_4.xsd maps to the jar entry META-INF/j2ee_1_4.xsd, but only when that entry
     * exists. Any other system ID, or a missing entry, returns null, which under SAX tells the
     * parser to use the system ID as given.
     */
    private class Resolver implements EntityResolver
    {
        public InputSource resolveEntity(String publicId, String systemId)
            throws SAXException, IOException
        {
            if (systemId == null || !systemId.startsWith("http://"))
                return null;
            
            String fileName = URLFileSystem.getFileName(URLFactory.newURL(systemId));

            if (ModelUtil.hasLength(fileName))
            {
                URL jarURL = getSchemaUrl(fileName);
                if (URLFileSystem.exists(jarURL))
                    return new InputSource(jarURL.toExternalForm());
            }
            return null;
        }
    }


    /**
     * Each new schema provider gets its own Resolver, so schemas pulled in while loading also
     * resolve through the jar.
     */
    protected SchemaGrammarProvider createSchemaGrammarProvider()
    {
        return new SchemaGrammarProvider(new Resolver());
    }


    protected GrammarProvider getInitialGrammarProvider()
    {
        return null;
    }


    /**
     * Precondition: the model's context must hold the SwitchingGrammarProvider created by
     * createGrammarProvider.
     */
    private void _updateGrammar(AbstractModel model, Document d)
    {
        ((SwitchingGrammarProvider)model.getContext().getGrammarProvider()).documentChanged(d);
    }

    
    /**
     * A non-null system ID makes documentChanged choose the DTD branch. A document without a
     * DOCTYPE returns null and takes the schema branch.
     */
    private String _getSystemID(Document d)
    {
        DocumentType dt = d.getDoctype();
        if (dt != null)
            return dt.getSystemId();
        return null;
    }

    /**
     * Returns true only when the root element's namespace is J2EE_NAMESPACE_5. The 1.4 namespace
     * and a document without a root element both give false.
     */
    private boolean isJavaEE(Document d){
        
        Element e = d.getDocumentElement();
        if(e!=null){
          String name = e.getNamespaceURI();
          if ( J2EE_NAMESPACE_5.equals( name ))
            return true;            
        }//endif

        return false;        
    }
    
    /**
    * Get the XSD filename from the xsi:schemaLocation attribute, e.g.
    * http://java.sun.com/xml/ns/j2ee http://java.sun.com/xml/ns/j2ee/j2ee_1_4.xsd
    */
    protected String getXsd(Document d){
        
        // Worked example from the javadoc: that value ends in ".xsd", splitting it on "/" makes
        // the last part "j2ee_1_4.xsd", and that part is returned. Only an attribute literally
        // named xsi:schemaLocation is read. A value that does not end in .xsd gives null, and any
        // exception is printed and also turned into null.
        try 
        {
            Element e = d.getDocumentElement();            
            if( e == null )
                return null;
            
            String schema = e.getAttribute("xsi:schemaLocation");
            if(schema==null || "".equals(schema))  
                return null;
            
            if(!schema.endsWith(".xsd")) 
                return null;
            String[] parts = schema.split("/") ;
            return parts[parts.length-1];
            
        } catch(Exception e){            
          e.printStackTrace();
            return null;
        }
    }

    /**
     * A null document, or one without a usable XSD name, gives null; documentChanged then treats
     * the document as having no schema grammar.
     */
    protected GrammarProvider getSchemaGrammarProvider(Document d)
    {
        if (d != null)
        {
            String xsd = getXsd(d);
            if(xsd!=null)
               return _getUpdatedSchemaGrammarProvider(xsd);
        }
        return null;
    }

    /**
     * Creates the provider on first use and afterwards returns the cached one, so documents naming
     * the same XSD share a single provider. The schema is always registered with javaEESchema set
     * to true.
     */
    private GrammarProvider _getUpdatedSchemaGrammarProvider(String xsd)
    {
        URL schemaURL = getSchemaUrl(xsd);
        if(!_schemaProviders.containsKey(schemaURL))
            updateSchemaGrammarProvider(schemaURL, true);
        return _schemaProviders.get(schemaURL);
    }

    protected URL getSchemaUrl(String xsd)
    {
        // For example, "j2ee_1_4.xsd" becomes the entry META-INF/j2ee_1_4.xsd inside OC4J_JAR_URL.
        return URLFactory.newJarURL(OC4J_JAR_URL, _META + xsd);
    }

    /**
     * 
     * @param schemaURL that we are updating the metadataprovider for.
     * @param javaEESchema - True for everything that should be treated as Java EE.
     */
    protected void updateSchemaGrammarProvider(URL schemaURL, boolean javaEESchema)
    {
        
        // An already-cached URL is left untouched, so javaEESchema only has an effect the first
        // time a URL is registered.
        if (!_schemaProviders.containsKey(schemaURL))
        {

            SchemaGrammarProvider grammarProvider = createSchemaGrammarProvider();
            isJavaEE = javaEESchema;
            // If the jar entry is missing or the schema fails to load, an empty provider is still
            // cached; later lookups then get a provider with no grammars rather than null.
            if (URLFileSystem.exists(schemaURL))
            {
                try
                {
                    grammarProvider.addSchema(schemaURL);
                }
                catch (GrammarException ge)
                {
                }
            }
            _schemaProviders.put(schemaURL, grammarProvider);
        }
    }


    /**
     * Keeps the grammar in step with the document. Only attachment and events that replace the DOM
     * document trigger a new selection; all other callbacks do nothing.
     */
    private class ModelListener implements XmlModelListener
    {
        public void invalidate(XmlModelEvent event)
        {
        }


        public void modelChanged(XmlModelEvent event)
        {
            if (event.isDomDocumentChanged())
                _updateGrammar( event.getModel(), event.getModel().getDocument() );
        }


        public void noChange(XmlModelEvent event)
        {
        }


        public void listenerAttached(XmlModelEvent event)
        {
            _updateGrammar( event.getModel(), event.getModel().getDocument() );                
        }


        public void listenerDetached(XmlModelEvent event)
        {
        }
    }
    
    /**
     * Resolves metadata for keys in either Java EE namespace; keys in any other namespace go
     * straight to XmlMetadataResolver.
     */
    private class J2eeMetadataResolver extends XmlMetadataResolver{
       
        public J2eeMetadataResolver(MetadataEvaluator evaluator, AbstractModel model){
           super (evaluator, model);
        }
        @Override
        public SimpleType getModifiedSimpleType(Node node, XmlKey attrKey, Object attributeValue)
        {
            // Applies to element keys in either Java EE namespace. If the element's type is a
            // complex type from one of those namespaces, its base type is used instead, so an
            // element that wraps simple content is edited as that simple type. A type that is
            // already simple is returned unchanged, and every other case goes to the superclass.
            if ( attrKey.getNodeType() == Node.ELEMENT_NODE && 
                  (J2eeNode.J2EE_NAMESPACE.equals(attrKey.getNamespace()) || J2eeNode.J2EE_NAMESPACE_5.equals(attrKey.getNamespace())))
            {
                GrammarComponent gc = getGrammarComponent(attrKey);
                if (gc instanceof ElementDef)
                {
                    Type t = ((ElementDef)gc).getType();
                    if (t != null && 
                        (J2eeNode.J2EE_NAMESPACE.equals( t.getTargetNamespace() ) || J2eeNode.J2EE_NAMESPACE_5.equals( t.getTargetNamespace() ))  &&
                        (t instanceof ComplexType) )
                    {
                        ComplexType ct = (ComplexType)t;
                        t = ct.getBaseType();
                    }

                    if (t instanceof SimpleType)
                        return (SimpleType)t;
                }
            }
            return super.getModifiedSimpleType(node, attrKey, attributeValue);
        }

        @Override
        public String getShortDisplayNameImpl(Node domNode, XmlKey xmlKey)
        {
            // For keys of node type 0, the grammar display name is returned when the namespace is
            // a Java EE one or is null; every other key goes to the superclass.
            if ( xmlKey.getNodeType() == 0 )
            {
                if (  (J2eeNode.J2EE_NAMESPACE.equals( xmlKey.getNamespace() ) || J2eeNode.J2EE_NAMESPACE_5.equals( xmlKey.getNamespace()) ))
                    return getGrammarDisplayName();
                else if( xmlKey.getNamespace() == null )
                    return getGrammarDisplayName();
            }
            return super.getShortDisplayNameImpl(domNode, xmlKey);
        }

        /**
         * Returns false for every grammar.
         */
        public boolean isAllPalettePageDisplayedForGrammarImpl(Grammar grammar)
        {
            return false;
        }

        @Override
        public Collection getCreateableChildrenXmlKeysImpl(DomPosition position,
                                                          XmlKey parentXmlKey)
        {
            // A type-0 parent key in either namespace is replaced by a key derived for the root
            // element from getRootNode, in that same namespace. The superclass therefore lists the
            // children the root element can hold; for example, root "ejb-jar" in J2EE_NAMESPACE_5
            // gives the key for {J2EE_NAMESPACE_5}ejb-jar.
            if( parentXmlKey.getNodeType() == 0 ) {
                if( J2eeNode.J2EE_NAMESPACE.equals( parentXmlKey.getNamespace()) ){
                    String root = getRootNode();
                    QualifiedName qName =
                               QualifiedName.getQualifiedName(J2eeNode.J2EE_NAMESPACE, root );
                     parentXmlKey =
                             DerivedXmlKey.createElementKey( getContext().getGrammarResolver(),
                                                              parentXmlKey, qName );
                }
                else if( J2eeNode.J2EE_NAMESPACE_5.equals( parentXmlKey.getNamespace()) ){
                    String root = getRootNode();
                    QualifiedName qName =
                               QualifiedName.getQualifiedName(J2eeNode.J2EE_NAMESPACE_5, root );
                     parentXmlKey =
                             DerivedXmlKey.createElementKey( getContext().getGrammarResolver(),
                                                              parentXmlKey, qName );
                }
            }
            return super.getCreateableChildrenXmlKeysImpl(position, parentXmlKey);
        }
        
        /**
         * Builds the root element key in the 1.4 namespace and switches it to J2EE_NAMESPACE_5
         * when the queried key is in that namespace. Keys that are virtual attributes of the root,
         * or whose text is shown as an attribute, cannot be created from the palette.
         */
        public boolean isXmlKeyCreatableInPalette( XmlKey xmlKey )
        {
           String root = getRootNode();
           QualifiedName qName = QualifiedName.getQualifiedName(J2eeNode.J2EE_NAMESPACE, root);
           if( J2eeNode.J2EE_NAMESPACE_5.equals( xmlKey.getNamespace() ) )
               qName = QualifiedName.getQualifiedName(J2eeNode.J2EE_NAMESPACE_5, root);
           if( getVirtualAttributeKeys( ImmutableXmlKey.createElementKey(qName) ).contains( xmlKey ) ||
               isTextDisplayedAsAttribute( xmlKey ) ) {
               return false;
            }
            return super.isXmlKeyCreatableInPalette( xmlKey );
        }
    }
    
    /**
     * Holds one current provider and exposes its grammar map. documentChanged switches between the
     * cached schema provider and one reused DTD provider, then reports what changed.
     */
    private class SwitchingGrammarProvider extends GrammarProvider
    {
        /**
         * Created lazily and then reused, so moving from one DTD to another only changes its
         * system ID.
         */
        private DtdGrammarProvider _dtdProvider;
        /**
         * Null until the first documentChanged call, and null again for a document with neither a
         * DOCTYPE nor a usable schema location; getGrammarMap then returns an empty map.
         */
        private GrammarProvider _current = null;

        public SwitchingGrammarProvider()
        {
        }


        public void documentChanged(Document d)
        {
            Set oldGrammars = null;
            Set newGrammars = null;
            // The schema lookup runs even when a DOCTYPE is present, so the schema provider gets
            // created and cached in both cases.
            GrammarProvider grammarProvider = getSchemaGrammarProvider(d);
            String systemID = _getSystemID(d);
            // Without a DOCTYPE, providers are compared by identity, which works because schema
            // providers are cached per URL. For example, two successive documents naming
            // j2ee_1_4.xsd yield the same provider, so no event fires.
            if (systemID == null)
            {
                if (_current != grammarProvider)
                {
                    if (_current != null)
                        oldGrammars = new HashSet(_current.getGrammars());
                    _current = grammarProvider;
                    if (_current != null)
                        newGrammars = new HashSet(_current.getGrammars());
                }
            }
            else
            {
                // With a DOCTYPE, the switch happens only when the current provider is not the DTD
                // provider or its system ID differs from the document's.
                if (!(_current instanceof DtdGrammarProvider) ||
                    !ModelUtil.areEqual(((DtdGrammarProvider)_current).getSystemID(), systemID))
                {
                    // The old grammars are copied before setSystemID runs, because the reused DTD
                    // provider changes its grammars in place.
                    if (_current != null)
                        oldGrammars = new HashSet(_current.getGrammars());
                    DtdGrammarProvider dtdProvider = _getDtdProvider();
                    dtdProvider.setSystemID(systemID);
                    _current = dtdProvider;
                    if (_current != null)
                        newGrammars = new HashSet(_current.getGrammars());
                }
            }
            // An event fires only after a switch. For example, moving from a schema provider to no
            // provider fires with newGrammars null and oldGrammars holding the schema's grammars.
            if (newGrammars != null || oldGrammars != null)
                fireEvent(newGrammars, oldGrammars, null);
        }


        @Override
        public Map getGrammarMap()
        {
            return _current == null ? Collections.EMPTY_MAP :
                                      _current.getGrammarMap();
        }
        
        private DtdGrammarProvider _getDtdProvider()
        {
            if (_dtdProvider == null)
                _dtdProvider = new DtdGrammarProvider();
            return _dtdProvider;
        }
    }


    /**
     * Holds at most one DTD grammar, loaded from DtdRegistry using the subclass's root element
     * name and the given system ID.
     */
    protected class DtdGrammarProvider extends SimpleGrammarProvider
    {
        private Grammar _current;
        private String _id;
        

        public DtdGrammarProvider()
        {
        }


        public void setSystemID(String id)
        {
            // Passing the ID already held does nothing. When loading fails with an IOException,
            // the grammar becomes null and the stored ID is reset to null, so the next call with
            // any ID tries again.
            if (_id == null || !_id.equals(id))
            {
                Grammar old = _current;
                DtdGrammar grammar = null;

                try
                {
                    grammar = DtdRegistry.getGrammarDefinition(null, getRootNode(), id);
                }
                catch (IOException ioe)
                {
                    id = null;
                }

                // The old grammar is removed before the new one is added, so the provider holds
                // only the grammar for the current ID.
                super.removeGrammar(old);
                _current = grammar;
                try
                {
                    super.addGrammar(grammar);
                }
                catch (GrammarException ge)
                {
                }
                _id = id;
            }
        }


        public String getSystemID()
        {
            return _id;
        }
    }
    
    /**
     * A single instance is registered at class load. Whenever the palette is displayed for a
     * J2eeNode, it opens the page named by that node's getGrammarDisplayName.
     */
    private static class J2eePaletteListener
         implements PaletteDisplayableListener
    {
        public void paletteDisplayed(Context context, Editor editor)
        {
            if( context.getNode() instanceof J2eeNode )
            {
                J2eeNode node = (J2eeNode)context.getNode();
                PaletteManager.getPaletteManager().
                         showPalettePage( node.getGrammarDisplayName() );
            }
        }
    }    
}
