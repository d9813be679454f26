/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlModelEvent: what a model
 * tells its listeners.
 */
package oracle.bali.xml.model;

public class XmlModelEvent
{
  private final AbstractModel _model;
  private final boolean _domDocumentChanged;

  public XmlModelEvent(AbstractModel model, boolean domDocumentChanged)
  {
    _model = model;
    _domDocumentChanged = domDocumentChanged;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  /**
   * @return whether the model has been given a new DOM document.
   */
  public boolean isDomDocumentChanged()
  {
    return _domDocumentChanged;
  }
}
