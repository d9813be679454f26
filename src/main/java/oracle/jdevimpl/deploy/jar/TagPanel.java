package oracle.jdevimpl.deploy.jar;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * This class provides JDev IDE interoperability for the tag elements defined in
 * the DD. It is a context sensitive panel used to define and edit tag
 * information.
 */
public class TagPanel extends MasterPanel
{
  public TagPanel()
  {
    super(JarArb.getString(58),
          "f1_ddtaglibtags_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    Taglib taglib = TaglibEditor.getTaglib(tc);
    // The tag list is the Taglib that TaglibEditor stored under its data key, so edits made
    // through this panel change that Taglib directly.
    setElementList(taglib.getTags());
  }

  protected String getElementListItemKey()
  {
    return "tag";
  }

  /**
   * Creates a DetailPanel for creating a new Tag.
   */
  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  /**
   * Creates a DetailPanel for editing an existing Tag.
   */
  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected String getDisplayName(Object data)
  {
    return ((Tag)data).getName();
  }

  /**
   * The following class is the detail panel used to display a single Tag.
   */
  private static class Details extends DetailPanel
  {
    private final JTextField tfName = 
      addWatchedTextField(JarArb.getString(59));
    private final JTextField tfTagClass = 
      addWatchedTextField(JarArb.getString(61));
    /**
     * The TEI class is optional, so it is a plain labeled field; shouldEnableOK checks only the
     * two watched fields.
     */
    private final JTextField tfTeiClass = 
      addLabeledTextField(JarArb.getString(63));

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_ddtaglibdefinenewdialog_html");
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      Tag tag = (Tag)data;
      tfName.setText(tag.getName());
      tfTagClass.setText(tag.getTagClass());
      tfTeiClass.setText(tag.getTeiClass());
    }

    protected void onExitImpl(TraversableContext tc, Object data)
      throws TraversalException
    {
      Tag tag = (Tag)data;
      // Every missing required field is collected, so the user sees all problems at once instead
      // of one per attempt.
      ArrayList errorMessages = new ArrayList();
      
      String name = tfName.getText();
      if (!ModelUtil.hasLength(name))
        errorMessages.add(JarArb.getString(65));
      String tagClass = tfTagClass.getText();
      if (!ModelUtil.hasLength(tagClass))
        errorMessages.add(JarArb.getString(66));

      // Validation runs before any setter, so if this throws, the tag is left unchanged.
      maybeThrowTraversalException(errorMessages,
                                   JarArb.getString(67));
      
      tag.setName(name);
      tag.setTagClass(tagClass);

      // optional fields
      String teiClass = tfTeiClass.getText();
      // An empty TEI class is stored as null rather than as an empty string.
      tag.setTeiClass(ModelUtil.hasLength(teiClass) ? teiClass : null);
    }

    protected String getDialogTitle()
    {
      return JarArb.getString(68);
    }

    /**
     * This must match the required-field checks in onExitImpl, or OK could enable for input that
     * exit then rejects.
     */
    protected boolean shouldEnableOK()
    {
      // Required fields
      return ModelUtil.hasLength(tfName.getText()) &&
             ModelUtil.hasLength(tfTagClass.getText());
    }
  }
}
