/*
 * Accessors for a function entry of a tag library descriptor: its name, function class and
 * function signature as strings, its description, display name and example text, and an Icon child
 * with a create method beside its getter and setter.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.jdeveloper.xml.j2ee.Describable13;
import oracle.jdeveloper.xml.j2ee.Icon;

public interface Function
    extends Describable13 {

    String getDescription();

    void setDescription(String v);

    String getDisplayName();

    void setDisplayName(String v);

    Icon getIcon();

    void setIcon(Icon v);

    Icon createIcon();

    String getName();

    void setName(String v);

    String getFunctionClass();

    void setFunctionClass(String v);

    String getFunctionSignature();

    void setFunctionSignature(String v);

    String getExample();

    void setExample(String v);
}
