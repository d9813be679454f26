/*
 * Stand-in for JDeveloper's oracle.jdevimpl.xml.ModalEditor: the modal
 * properties dialog of a descriptor, with a tab per navigable (sub-navigables
 * follow their parent). A panel is entered when its tab is first shown; OK
 * exits every entered panel in tab order, and a TraversalException keeps the
 * dialog open with its message.
 */
package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;

public abstract class ModalEditor
{
  private final Object _data;

  private TraversableContext _context;
  private JTabbedPane _tabs;
  private final List<Traversable> _panels = new ArrayList<Traversable>();
  private final List<Traversable> _entered = new ArrayList<Traversable>();
  private boolean _ok;

  protected ModalEditor(Object data)
  {
    _data = data;
  }

  protected abstract String getTitle();

  protected abstract Navigable[] getNavigables();

  /** The key under which the edited data is scattered. */
  protected abstract String getDataKey();

  /** Puts the data that the panels find into ns. */
  protected void scatterData(Namespace ns)
  {
    ns.put(getDataKey(), _data);
  }

  /**
   * Shows the dialog until OK commits the panels or it is cancelled.
   * @return true on OK
   */
  public boolean showDialog(Component owner)
  {
    final JDialog dialog = new JDialog(windowOf(owner), getTitle(),
                                       Dialog.ModalityType.APPLICATION_MODAL);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e -> {
      try
      {
        commit();
        _ok = true;
        dialog.dispose();
      }
      catch (TraversalException ex)
      {
        JOptionPane.showMessageDialog(dialog, ex.getMessage(), getTitle(),
                                      JOptionPane.ERROR_MESSAGE);
      }
    });
    cancel.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);

    _ok = false;
    dialog.getContentPane().add(createTabs(), BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.getRootPane().setDefaultButton(ok);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
    return _ok;
  }

  /**
   * The dialog's content, without a window: a fresh context with the
   * scattered data, a tab per panel, the first panel entered and the others
   * entered when their tab is first selected.
   */
  protected JTabbedPane createTabs()
  {
    _context = new TraversableContext();
    scatterData(_context);
    _tabs = new JTabbedPane();
    _panels.clear();
    _entered.clear();
    addTabs(getNavigables());
    _tabs.addChangeListener(e -> enter(_tabs.getSelectedIndex()));
    enter(0);
    return _tabs;
  }

  /**
   * What OK does: exits each entered panel, in tab order.
   * @throws TraversalException from the first panel that refuses; its tab is
   *         selected
   */
  protected void commit() throws TraversalException
  {
    for (int i = 0; i < _panels.size(); i++)
    {
      Traversable panel = _panels.get(i);
      if (_entered.contains(panel))
      {
        try
        {
          panel.onExit(_context);
        }
        catch (TraversalException e)
        {
          _tabs.setSelectedIndex(i);
          throw e;
        }
      }
    }
  }

  private void addTabs(Navigable[] navigables)
  {
    for (Navigable navigable : navigables)
    {
      Traversable panel;
      try
      {
        panel = (Traversable)navigable.getPanelClass().getConstructor()
                                      .newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot create the panel " +
                                        navigable.getPanelClass(), e);
      }
      _panels.add(panel);
      _tabs.addTab(navigable.getLabel(), (Component)panel);
      addTabs(navigable.getChildren());
    }
  }

  private void enter(int index)
  {
    if (index < 0 || index >= _panels.size())
      return;
    Traversable panel = _panels.get(index);
    if (!_entered.contains(panel))
    {
      _entered.add(panel);
      panel.onEntry(_context);
    }
  }

  static Window windowOf(Component owner)
  {
    if (owner == null || owner instanceof Window)
      return (Window)owner;
    return SwingUtilities.getWindowAncestor(owner);
  }
}
