/*
 * Stand-in for JDeveloper's oracle.jdevimpl.xml.DetailPanel: the label +
 * text field rows that show one item of a MasterPanel's element list. The
 * item is the value that the context holds under the master's element list
 * item key. A panel for the create dialog carries the dialog's OK and Cancel
 * buttons; OK is enabled by shouldEnableOK(), evaluated again on each change
 * of a watched field.
 */
package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

public abstract class DetailPanel extends DefaultTraversablePanel
{
  private final JPanel _rows = new JPanel(new GridBagLayout());
  private final JButton _okButton;

  /** The context key of the item shown; set by the MasterPanel. */
  String _dataKey;

  private TraversableContext _dialogContext;
  private boolean _ok;

  public DetailPanel(boolean isForDialog, String helpId)
  {
    setLayout(new BorderLayout());
    add(_rows, BorderLayout.NORTH);
    if (isForDialog)
    {
      _okButton = new JButton("OK");
      _okButton.addActionListener(e -> ok());
      JButton cancel = new JButton("Cancel");
      cancel.addActionListener(e -> SwingUtilities.getWindowAncestor(this)
                                                  .dispose());
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(_okButton);
      buttons.add(cancel);
      add(buttons, BorderLayout.SOUTH);
    }
    else
    {
      _okButton = null;
    }
    setHelpID(helpId);
  }

  /** Adds a row whose changes enable or disable the create dialog's OK. */
  protected JTextField addWatchedTextField(String label)
  {
    JTextField field = addLabeledTextField(label);
    field.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        updateOK();
      }

      public void removeUpdate(DocumentEvent e)
      {
        updateOK();
      }

      public void changedUpdate(DocumentEvent e)
      {
        updateOK();
      }
    });
    return field;
  }

  /** Adds a row: the label (with its '&' mnemonic) and a text field. */
  protected JTextField addLabeledTextField(String label)
  {
    JLabel jlabel = new JLabel();
    JTextField field = new JTextField(20);
    ResourceUtils.resLabel(jlabel, field, label);
    int row = _rows.getComponentCount() / 2;
    Insets insets = new Insets(5, 5, 5, 5);
    _rows.add(jlabel, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    _rows.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0,
      GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
    return field;
  }

  public void onEntry(TraversableContext tc)
  {
    onEntryImpl(tc, tc.find(_dataKey));
    updateOK();
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    onExitImpl(tc, tc.find(_dataKey));
  }

  /** Loads the fields from data. */
  protected abstract void onEntryImpl(TraversableContext tc, Object data);

  /** Writes the fields to data, or refuses them. */
  protected abstract void onExitImpl(TraversableContext tc, Object data)
    throws TraversalException;

  protected String getDialogTitle()
  {
    return null;
  }

  protected boolean shouldEnableOK()
  {
    return true;
  }

  /**
   * @throws TraversalException with the header and a line per message, if
   *         there are messages
   */
  protected void maybeThrowTraversalException(List errorMessages,
                                              String header)
    throws TraversalException
  {
    if (errorMessages.isEmpty())
      return;
    StringBuilder message = new StringBuilder(header);
    for (Object errorMessage : errorMessages)
      message.append('\n').append(errorMessage);
    throw new TraversalException(message.toString());
  }

  /**
   * The create dialog: enters the panel, then OK exits it (writing the item)
   * and closes the dialog, unless the exit refuses the input.
   * @return true on OK
   */
  boolean showDialog(Component owner, TraversableContext tc)
  {
    _dialogContext = tc;
    _ok = false;
    onEntry(tc);
    JDialog dialog = new JDialog(ModalEditor.windowOf(owner), getDialogTitle(),
                                 Dialog.ModalityType.APPLICATION_MODAL);
    dialog.getContentPane().add(this);
    dialog.getRootPane().setDefaultButton(_okButton);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
    return _ok;
  }

  private void ok()
  {
    try
    {
      onExit(_dialogContext);
      _ok = true;
      SwingUtilities.getWindowAncestor(this).dispose();
    }
    catch (TraversalException e)
    {
      JOptionPane.showMessageDialog(this, e.getMessage(), getDialogTitle(),
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  private void updateOK()
  {
    if (_okButton != null)
      _okButton.setEnabled(shouldEnableOK());
  }
}
