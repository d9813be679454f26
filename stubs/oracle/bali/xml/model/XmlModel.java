/*
 * Stand-in for JDeveloper's oracle.bali.xml.model.XmlModel: the model of an
 * XML document for a metadata provider; makes its metadata resolver on first
 * use through createMetadataResolver.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.metadata.MetadataProvider;

public class XmlModel
  extends AbstractModel
{
  private final MetadataProvider _provider;
  private XmlMetadataResolver _resolver;

  public XmlModel(MetadataProvider provider)
  {
    _provider = provider;
  }

  public synchronized XmlMetadataResolver getMetadataResolver()
  {
    if (_resolver == null)
      _resolver = createMetadataResolver(_provider);
    return _resolver;
  }

  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    XmlContext context = getContext();
    return new XmlMetadataResolver(
      new XmlMetadataEvaluator(provider, context.getGrammarProvider(),
                               context.getGrammarResolver(), this), this);
  }
}
