/*
 * Holds the type of an attribute's deferred value as a string.
 */
package oracle.jdeveloper.xml.j2ee.tld;

public interface DeferredValue {

    String getType();

    void setType(String v);
}
