/*
 * Stand-in for JDeveloper's oracle.jdeveloper.xml.dtd.DtdRegistry: the DTDs
 * the IDE knows, system ids registered to the URLs of local copies and public
 * ids to system ids; gives the DtdGrammar of a registered DTD, read from its
 * local copy.
 */
package oracle.jdeveloper.xml.dtd;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

public final class DtdRegistry
{
  private static final Map<String, URL> _systemIds = new ConcurrentHashMap<String, URL>();
  private static final Map<String, String> _publicIds = new ConcurrentHashMap<String, String>();
  private static final Map<String, Boolean> _cached = new ConcurrentHashMap<String, Boolean>();
  private static final Map<String, DtdGrammar> _grammars =
    new ConcurrentHashMap<String, DtdGrammar>();

  /**
   * @param cacheGrammar whether the grammar read from the DTD is kept for
   * the next request
   * @param replace whether this registration replaces an earlier one of the
   * same system id
   */
  public static void registerSystemId(String systemId, URL url,
                                      boolean cacheGrammar, boolean replace)
  {
    if (systemId == null || url == null)
      return;
    if (!replace && _systemIds.containsKey(systemId))
      return;
    _systemIds.put(systemId, url);
    _cached.put(systemId, Boolean.valueOf(cacheGrammar));
    _grammars.keySet().removeIf(k -> k.startsWith(systemId + '#'));
  }

  public static void registerPublicId(String publicId, String systemId)
  {
    if (publicId != null && systemId != null)
      _publicIds.put(publicId, systemId);
  }

  /**
   * @return the grammar of the registered DTD for a document with that root,
   * or null if neither id is registered.
   * @throws IOException if the DTD's registered copy can't be read
   */
  public static DtdGrammar getGrammarDefinition(String publicId, String rootName,
                                                String systemId)
    throws IOException
  {
    if ((systemId == null || !_systemIds.containsKey(systemId)) && publicId != null)
      systemId = _publicIds.get(publicId);
    URL url = systemId == null ? null : _systemIds.get(systemId);
    if (url == null)
      return null;
    String key = systemId + '#' + rootName;
    DtdGrammar grammar = _grammars.get(key);
    if (grammar == null)
    {
      grammar = new DtdGrammar(systemId, rootName, _read(url));
      if (Boolean.TRUE.equals(_cached.get(systemId)))
        _grammars.put(key, grammar);
    }
    return grammar;
  }

  private static String _read(URL url)
    throws IOException
  {
    InputStream in = url.openStream();
    try
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = in.read(buf)) > 0; )
        out.write(buf, 0, n);
      return new String(out.toByteArray(), "UTF-8");
    }
    finally
    {
      in.close();
    }
  }
}
