/*
 * Describes a tag library validator: its validator class name and a list of init parameters it can
 * create.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Describable13;

public interface Validator
    extends Describable13 {

    String getValidatorClass();

    void setValidatorClass(String v);

    public ElementList getInitParams();

    public InitParam createInitParam();
}
