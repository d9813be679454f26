package oracle.jdevimpl.deploy.jar;

import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.ModalEditor;

/**
 * This class provides JDev IDE interoperability for the taglibrary elements
 * defined in the DD. It is a context sensitive panel used to define and edit
 * taglib information.
 */
public class TaglibEditor extends ModalEditor
{
  /**
   * getDataKey and getTaglib both use this key, so renaming it must keep them in step.
   */
  private static final String TLD_1_1_KEY = "taglib-desc-1.1";
  private static final String VERSION_KEY = "TaglibEditor#version";

  private final String _descriptorVersion;


  public TaglibEditor(Taglib taglib, String version)
  {
    super(taglib);
    _descriptorVersion = version;
  }

  protected String getTitle()
  {
    return JarArb.getString(71);
  }

  /**
   * TagPanel is a child of the TaglibPanel navigable rather than a sibling.
   */
  protected Navigable[] getNavigables()
  {
    Navigable[] subNavs = {
      new Navigable(JarArb.getString(69),
                    TagPanel.class),
    };

    return new Navigable[] {
      new Navigable(JarArb.getString(70),
                    TaglibPanel.class, subNavs),
    };
  }

  protected String getDataKey()
  {
    return TLD_1_1_KEY;
  }

  /**
   * The descriptor version is stored next to the editor data so panels can read it through
   * getVersion.
   */
  @Override
  protected void scatterData(Namespace ns)
  {
    super.scatterData(ns);
    ns.put(VERSION_KEY, _descriptorVersion);
  }

  // -- convenience methods for TaglibEditors state

  /**
   * Return the Taglib dd element for this Editor.
   */
  public static Taglib getTaglib(Namespace data)
  {
    return (Taglib)data.find(TLD_1_1_KEY);
  }

  /**
   * Return the version (i.e. DTD version) being edited by this Editor.
   */
  public static String getVersion(Namespace data)
  {
    // This returns whatever was passed to the constructor, which may be null; TaglibPanel allows
    // for that.
    return (String)data.find(VERSION_KEY);
  }
}
