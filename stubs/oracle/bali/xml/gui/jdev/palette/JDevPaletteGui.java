/*
 * Stand-in for JDeveloper's oracle.bali.xml.gui.jdev.palette.JDevPaletteGui:
 * the component palette's gui for an XML view. Per grammar it caches a map of
 * palette page name (the grammar's display name) to the keys of the elements
 * the page can create; canShowPage fills the cache and asks canShowPageHook.
 */
package oracle.bali.xml.gui.jdev.palette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarResolver;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.ide.palette.PalettePage;

public class JDevPaletteGui
  extends XmlGui
{
  private Map<Grammar, Map> _cache = new HashMap<Grammar, Map>();

  public JDevPaletteGui(XmlView view)
  {
    super(view);
  }

  public void dispose()
  {
    _cache.clear();
    super.dispose();
  }

  public GrammarResolver getGrammarResolver()
  {
    return getView().getContext().getGrammarResolver();
  }

  /**
   * @return whether the page can be shown for the document: its grammar's
   * pages are worked out first (when the page type names a grammar in use).
   */
  public boolean canShowPage(PalettePage page)
  {
    Grammar g = getGrammarResolver().getGrammarForNamespace(page.getType());
    if (g != null && getGrammarCache(g) == null)
      putGrammarCache(g, _pagesFor(g));
    return canShowPageHook(page);
  }

  public boolean canShowPageHook(PalettePage page)
  {
    return true;
  }

  protected Map getGrammarCache(Grammar g)
  {
    return _cache.get(g);
  }

  protected void putGrammarCache(Grammar g, Map map)
  {
    _cache.put(g, map);
  }

  private Map _pagesFor(Grammar g)
  {
    XmlMetadataResolver resolver = ((XmlModel)getView().getModel()).getMetadataResolver();
    XmlKey key = ImmutableXmlKey.createGrammarKey(g.getTargetNamespace());
    List<XmlKey> creatable = new ArrayList<XmlKey>();
    for (Object child : resolver.getCreateableChildrenXmlKeysImpl(null, key))
      if (resolver.isXmlKeyCreatableInPalette((XmlKey)child))
        creatable.add((XmlKey)child);
    Map<String, List<XmlKey>> pages = new HashMap<String, List<XmlKey>>();
    if (!creatable.isEmpty())
      pages.put(resolver.getShortDisplayNameImpl(null, key), creatable);
    return pages;
  }
}
