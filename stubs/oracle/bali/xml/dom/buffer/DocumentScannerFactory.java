/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.buffer.DocumentScannerFactory:
 * makes the scanner that reads a file into the XML editor's DOM.
 */
package oracle.bali.xml.dom.buffer;

import oracle.bali.xml.dom.buffer.parser.DocumentScanner;

public interface DocumentScannerFactory
{
  DocumentScanner createDocumentScanner();
}
