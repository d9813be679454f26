/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.buffer.parser.DocumentScanner:
 * reads a document's text into a DOM document.
 */
package oracle.bali.xml.dom.buffer.parser;

import java.io.IOException;
import java.io.Reader;

import oracle.bali.xml.dom.whitespace.WhitespaceHandler;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public interface DocumentScanner
{
  /**
   * @param whitespace what becomes of the text read, or null to keep it all
   */
  Document scan(Reader reader, WhitespaceHandler whitespace)
    throws IOException, SAXException;
}
