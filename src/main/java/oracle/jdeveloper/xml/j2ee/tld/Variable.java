/*
 * Describes a scripting variable a tag exposes: a given name or one taken from an attribute, plus
 * its class, declare value and scope, all as strings.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.jdeveloper.xml.j2ee.Describable13;

public interface Variable
    extends Describable13 {

    String getNameGiven();

    void setNameGiven(String v);

    String getNameFromAttribute();

    void setNameFromAttribute(String v);

    String getVariableClass();

    void setVariableClass(String v);

    String getDeclare();

    void setDeclare(String v);

    String getScope();

    void setScope(String v);
}
