/*
 * Stand-in for JDeveloper's oracle.jdevimpl.xml.MasterPanel: the items of an
 * element list in a JList, with Add and Remove, and on the right the detail
 * panel of the selected item (in place when the dialog is packed, so that
 * the dialog fits it). The item shown in the detail panel is put into
 * the context under getElementListItemKey() before the detail panel's
 * onEntry and onExit; leaving an item (another selection, or the master's own
 * onExit) runs the detail panel's onExit, which writes it back.
 */
package oracle.jdevimpl.xml;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.xml.bind.ElementList;

public abstract class MasterPanel extends DefaultTraversablePanel
{
  private final DefaultListModel<Object> _model = new DefaultListModel<Object>();
  private final JList<Object> _list = new JList<Object>(_model);
  private final JButton _removeButton = new JButton("Remove");

  private ElementList _elementList;
  private TraversableContext _context;
  private Traversable _detail;
  /** The item shown in the detail panel, null if none. */
  private Object _shown;
  private boolean _reverting;

  public MasterPanel(String label, String helpId)
  {
    JLabel listLabel = new JLabel();
    ResourceUtils.resLabel(listLabel, _list, label);
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _list.setCellRenderer(new DefaultListCellRenderer()
    {
      public Component getListCellRendererComponent(JList<?> list,
                                                    Object value, int index,
                                                    boolean isSelected,
                                                    boolean cellHasFocus)
      {
        return super.getListCellRendererComponent(list,
                                                  getDisplayName(value),
                                                  index, isSelected,
                                                  cellHasFocus);
      }
    });
    _list.addListSelectionListener(e -> {
      if (!e.getValueIsAdjusting())
        selectionChanged();
    });
    JScrollPane scroller = new JScrollPane(_list);
    scroller.setPreferredSize(new Dimension(180, 200));

    JButton addButton = new JButton("Add...");
    addButton.addActionListener(e -> addItem());
    _removeButton.addActionListener(e -> removeItem());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(addButton);
    buttons.add(_removeButton);

    JPanel master = new JPanel(new BorderLayout(0, 5));
    master.add(listLabel, BorderLayout.NORTH);
    master.add(scroller, BorderLayout.CENTER);
    master.add(buttons, BorderLayout.SOUTH);
    setLayout(new BorderLayout(5, 0));
    add(master, BorderLayout.WEST);
    setHelpID(helpId);
  }

  /** Finds the element list in tc and hands it to setElementList. */
  protected abstract void onEntryImpl(TraversableContext tc);

  protected void setElementList(ElementList list)
  {
    _elementList = list;
  }

  /** The context key under which the detail panels find their item. */
  protected abstract String getElementListItemKey();

  /** The detail panel of the create dialog. */
  protected abstract DetailPanel newCreatePanel();

  /** The detail panel of the selected item: a Component. */
  protected abstract Traversable newDetailPanel();

  protected abstract String getDisplayName(Object data);

  public void onEntry(TraversableContext tc)
  {
    _context = tc;
    onEntryImpl(tc);
    addDetailPanel();
    _shown = null;
    _model.clear();
    for (Object item : _elementList)
      _model.addElement(item);
    if (_model.isEmpty())
      showItem(null);
    else
      _list.setSelectedIndex(0);
  }

  /** The detail panel is in place before the dialog is packed to fit it. */
  public void addNotify()
  {
    super.addNotify();
    addDetailPanel();
  }

  private void addDetailPanel()
  {
    if (_detail == null)
    {
      _detail = newDetailPanel();
      if (_detail instanceof DetailPanel)
        ((DetailPanel)_detail)._dataKey = getElementListItemKey();
      add((Component)_detail, BorderLayout.CENTER);
    }
  }

  /** Writes the shown item back. */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    if (_shown != null)
    {
      _context.put(getElementListItemKey(), _shown);
      _detail.onExit(_context);
      _list.repaint();
    }
  }

  private void selectionChanged()
  {
    Object selected = _list.getSelectedValue();
    if (_reverting || selected == _shown)
      return;
    try
    {
      onExit(_context);
    }
    catch (TraversalException e)
    {
      _reverting = true;
      _list.setSelectedValue(_shown, true);
      _reverting = false;
      JOptionPane.showMessageDialog(this, e.getMessage(), null,
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    showItem(selected);
  }

  private void showItem(Object item)
  {
    _shown = item;
    if (item != null)
    {
      _context.put(getElementListItemKey(), item);
      _detail.onEntry(_context);
    }
    ((Component)_detail).setVisible(item != null);
    _removeButton.setEnabled(item != null);
  }

  private void addItem()
  {
    Object element = _elementList.createElement();
    DetailPanel panel = newCreatePanel();
    panel._dataKey = getElementListItemKey();
    _context.put(getElementListItemKey(), element);
    if (panel.showDialog(this, _context))
    {
      _elementList.add(element);
      _model.addElement(element);
      _list.setSelectedValue(element, true);
    }
  }

  private void removeItem()
  {
    Object item = _shown;
    int index = _list.getSelectedIndex();
    _shown = null;
    _elementList.remove(item);
    _model.removeElement(item);
    if (_model.isEmpty())
      showItem(null);
    else
      _list.setSelectedIndex(Math.min(index, _model.size() - 1));
  }
}
