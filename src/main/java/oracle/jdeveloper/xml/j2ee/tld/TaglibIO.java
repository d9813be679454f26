package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * Reads and writes a tag library descriptor, bound with the TaglibBinding of
 * its version: by the root's namespace for 2.1 and 2.0, else by the DOCTYPE.
 */
final class TaglibIO extends BindingIO {
    static final String DTD11 =
        "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd"; //NOI18N

    protected XMLBinding getBinding(Document document) {
        String namespace = document.getDocumentElement().getNamespaceURI();
        if (TaglibBinding.URI21.equals(namespace)) {
            return TaglibBinding.forTaglib_2_1();
        } else if (TaglibBinding.URI20.equals(namespace)) {
            return TaglibBinding.forTaglib_2_0();
        }
        DocumentType doctype = document.getDoctype();
        if (doctype != null && DTD11.equals(doctype.getSystemId())) {
            return TaglibBinding.forTaglib_1_1(namespace);
        }
        return TaglibBinding.forTaglib_1_2(namespace);
    }
}
