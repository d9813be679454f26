/*
 * Stand-in for JDeveloper's oracle.jdeveloper.xml.dtd.grammar.DtdGrammar: the
 * grammar of a DTD (no namespace) for a document root, read from the DTD's
 * text (read by DtdRegistry): each <!ELEMENT> declaration becomes an element definition, text-only
 * for (#PCDATA), else with the names of its content model as children.
 */
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

public class DtdGrammar
  extends Grammar
{
  private static final Pattern ELEMENT =
    Pattern.compile("<!ELEMENT\\s+([^\\s(]+)\\s*([^>]*)>");
  private static final Pattern NAME = Pattern.compile("#?[\\w.:-]+");

  private final String _systemId;
  private final String _rootName;

  public DtdGrammar(String systemId, String rootName, String dtdText)
  {
    super(null);
    _systemId = systemId;
    _rootName = rootName;
    _read(dtdText.replaceAll("(?s)<!--.*?-->", ""));
  }

  public String getSystemId()
  {
    return _systemId;
  }

  public Collection<ElementDef> getRootElementDefs()
  {
    ElementDef root = getElementDef(_rootName);
    return root == null ? Collections.<ElementDef>emptyList() :
                          Collections.singletonList(root);
  }

  private void _read(String text)
  {
    Map<String, String> models = new LinkedHashMap<String, String>();
    // Only <!ELEMENT> declarations are read in this stub; attribute lists and entities are
    // skipped, unlike JDeveloper's DtdGrammar.
    Matcher m = ELEMENT.matcher(text);
    while (m.find())
    {
      String name = m.group(1);
      models.put(name, m.group(2));
      addElementDef(new ElementDef(QualifiedName.getQualifiedName(null, name), null));
    }
    for (Map.Entry<String, String> e : models.entrySet())
    {
      String model = e.getValue().trim();
      ElementDef def = getElementDef(e.getKey());
      if (model.startsWith("(#PCDATA") && model.indexOf('|') < 0)
      {
        def.setType(new SimpleType(null, "#PCDATA"));
        continue;
      }
      ComplexType type = new ComplexType(null, null);
      Matcher n = NAME.matcher(model);
      while (n.find())
      {
        ElementDef child = getElementDef(n.group());
        if (child != null)
          type.addChildElementDef(child);
      }
      def.setType(type);
    }
  }
}
