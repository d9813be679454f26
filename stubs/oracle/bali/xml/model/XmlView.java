/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlView: a view of a model,
 * given to the guis made for it.
 */
package oracle.bali.xml.model;

public class XmlView
{
  private final AbstractModel _model;

  public XmlView(AbstractModel model)
  {
    _model = model;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  public XmlContext getContext()
  {
    return _model.getContext();
  }
}
