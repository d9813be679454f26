/*
 * Stand-in for JDeveloper's oracle.bali.xml.metadata.MetadataProvider: the
 * editor metadata registered under an id (one provider per id).
 */
package oracle.bali.xml.metadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetadataProvider
{
  private static final Map<String, MetadataProvider> _providers =
    new ConcurrentHashMap<String, MetadataProvider>();

  protected MetadataProvider(String id)
  {
  }

  public static MetadataProvider getMetadataProvider(String id)
  {
    if (id == null)
      return null;
    MetadataProvider provider = _providers.get(id);
    if (provider == null)
    {
      _providers.putIfAbsent(id, new MetadataProvider(id));
      provider = _providers.get(id);
    }
    return provider;
  }
}
