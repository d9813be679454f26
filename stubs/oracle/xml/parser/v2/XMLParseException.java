/*
 * Stand-in for Oracle's XML parser's oracle.xml.parser.v2.XMLParseException:
 * the errors of one parse, each message with its line number.
 */
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.SAXParseException;

public class XMLParseException extends Exception
{
  private final List<SAXParseException> _errors;

  /** @param errors the parser's errors, at least one */
  public XMLParseException(List<SAXParseException> errors)
  {
    super(errors.get(0).getMessage());
    _errors = new ArrayList<SAXParseException>(errors);
  }

  /** One message at a line. */
  public XMLParseException(String message, int line)
  {
    this(Collections.singletonList(new SAXParseException(message, null, null, line, -1)));
  }

  public int getNumMessages()
  {
    return _errors.size();
  }

  public int getLineNumber(int i)
  {
    return _errors.get(i).getLineNumber();
  }

  public String getMessage(int i)
  {
    return _errors.get(i).getMessage();
  }
}
