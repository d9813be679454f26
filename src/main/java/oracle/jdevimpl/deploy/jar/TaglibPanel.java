/*
 * Edits the general fields of a Taglib held in the traversal context. The constructor builds a
 * five-row grid of labels and inputs, onEntry copies the Taglib's values into the inputs, and
 * onExit writes the edited values back. Both methods look up the Taglib, and onEntry also looks up
 * the descriptor version, through TaglibEditor's static accessors, so the context must hold the
 * keys those accessors read. The JSP version is shown only for 1.1 and 1.2 descriptors, and is
 * never written back.
 */
package oracle.jdevimpl.deploy.jar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.deploy.res.JarArb;

/**
 * Panel for editing the general taglib descriptor data: tlib version,
 * JSP version, short name, URI and description.
 */
public class TaglibPanel extends DefaultTraversablePanel
  implements GridBagConstants
{
  private final JTextField  tfTlibVersion = new JTextField();
  private final JTextField  tfJspVersion  = new JTextField();
  /**
   * Kept as a field, unlike the other labels, because onEntry hides it along with tfJspVersion.
   */
  private final JLabel      lblJspVersion = new JLabel();
  private final JTextField  tfShortName   = new JTextField();
  private final JTextField  tfURI         = new JTextField();
  private final JTextArea   taDescription = new JTextArea();
  
  public TaglibPanel()
  {
    JLabel lblTlibVersion = new JLabel();
    ResourceUtils.resLabel(lblTlibVersion, tfTlibVersion,
                           JarArb.getString(72));

    ResourceUtils.resLabel(lblJspVersion, tfJspVersion,
                           JarArb.getString(73));

    JLabel lblShortName = new JLabel();
    ResourceUtils.resLabel(lblShortName, tfShortName,
                           JarArb.getString(74));

    JLabel lblURI = new JLabel();
    ResourceUtils.resLabel(lblURI, tfURI,
                           JarArb.getString(75));

    JLabel lblDescription = new JLabel();
    ResourceUtils.resLabel(lblDescription, taDescription,
                           JarArb.getString(76));

    JScrollPane spDescription = new JScrollPane();
    // The description area sits inside a scroll pane so long text scrolls instead of growing the
    // panel.
    spDescription.getViewport().add(taDescription, null);

    setLayout(new GridBagLayout());
    Insets insets = new Insets(5, 5, 5, 5);
    // Labels go in column 0 and inputs in column 1 on rows 0 to 4. Only the description scroll
    // pane on row 4 has weight 1.0, so it takes all the extra space when the panel is resized.
    add(lblTlibVersion, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(tfTlibVersion, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(lblJspVersion, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    // This field does not fill horizontally, so ipadx 75 adds width to its preferred size.
    add(tfJspVersion, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 75, 0));
    add(lblShortName, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(tfShortName, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(lblURI, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    add(tfURI, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    // Anchored NORTHWEST so the label lines up with the top of the tall description area.
    add(lblDescription, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets, 0, 0));
    add(spDescription, new GridBagConstraints(1, 4, 1, 1, 1.0, 1.0,
      GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, insets, 0, 0));

    setHelpID("f1_ddtaglibdescriptor_html");
  }

  public void onEntry(TraversableContext tc)
  {
    Taglib taglib = TaglibEditor.getTaglib(tc);

    tfTlibVersion.setText(taglib.getTlibVersion());
    
    // show JSP version only for 1.1/1.2 taglibs
    String version = TaglibEditor.getVersion(tc);
    // The version must equal one of the two DTD URIs exactly. A null version, or any other string
    // such as a newer schema reference, takes the else branch and hides the row.
    if ((version != null)                                              &&
        (version.equals("http://java.sun.com/j2ee/dtds/" +
                        "web-jsptaglibrary_1_1.dtd")                   ||
         version.equals("http://java.sun.com/dtd/" +
                        "web-jsptaglibrary_1_2.dtd"))                  )
    {
      tfJspVersion.setText(taglib.getJspVersion());
      // Disabled because onExit never copies this field back, so edits here would be lost.
      tfJspVersion.setEnabled(false);
    }
    else
    {
      // Hiding the row's components changes the grid, so the panel is invalidated and revalidated
      // to lay it out again.
      tfJspVersion.setVisible(false);
      lblJspVersion.setVisible(false);
      // force a relayout
      invalidate();
      revalidate();
    }
    tfShortName.setText(taglib.getShortName());
    tfURI.setText(taglib.getUri());
    taDescription.setText(taglib.getDescription());
  }

  public void onExit(TraversableContext tc)
  {
    Taglib taglib = TaglibEditor.getTaglib(tc);

    // The tlib version and short name are stored exactly as typed, even when empty. The URI and
    // description are first passed through nullifyIfEmpty.
    taglib.setTlibVersion(tfTlibVersion.getText());
    taglib.setShortName(tfShortName.getText());
    taglib.setUri(ModelUtil.nullifyIfEmpty(tfURI.getText()));
    taglib.setDescription(ModelUtil.nullifyIfEmpty(taDescription.getText()));
  }
}
