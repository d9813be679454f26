/*
 * Stand-in for JDeveloper's oracle.ide.marshal.xml.Object2DomException: the
 * failure to read a descriptor into its DOM, chaining the parser's exception.
 */
package oracle.ide.marshal.xml;

import java.io.IOException;

public class Object2DomException extends IOException
{
  private final Exception _chained;

  public Object2DomException(String message, Exception chained)
  {
    super(message);
    _chained = chained;
  }

  public Exception getChainedException()
  {
    return _chained;
  }
}
