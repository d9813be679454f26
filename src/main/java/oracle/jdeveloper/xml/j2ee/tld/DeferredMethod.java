/*
 * Holds an attribute's deferred method signature as a plain string.
 */
package oracle.jdeveloper.xml.j2ee.tld;

public interface DeferredMethod {

    String getMethodSignature();

    void setMethodSignature(String v);
}
