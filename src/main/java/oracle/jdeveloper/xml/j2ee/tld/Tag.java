/*
 * Accessors for one tag entry of a tag library descriptor. Names, classes, body content, icon
 * paths, dynamic attributes and text are strings, the icon element is an Icon object, and
 * variables and attributes are element lists.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Describable13;
import oracle.jdeveloper.xml.j2ee.Icon;

public interface Tag
    extends Describable13 {

    Icon getIcon();

    void setIcon(Icon v);

    Icon createIcon();

    String getName();

    void setName(String v);

    String getTagClass();

    void setTagClass(String v);

    String getTeiClass();

    void setTeiClass(String v);

    String getBodyContent();

    void setBodyContent(String v);

    String getDisplayName();

    void setDisplayName(String v);

    String getSmallIcon();

    void setSmallIcon(String v);

    String getLargeIcon();

    void setLargeIcon(String v);

    String getDescription();

    void setDescription(String v);

    /**
     * New list entries come from createVariable and createAttribute, which return the Variable and
     * Attribute types. TaglibExample reads only a tag's name, tag class and TEI class.
     */
    ElementList getVariables();

    Variable createVariable();

    ElementList getAttributes();

    Attribute createAttribute();

    String getExample();

    void setExample(String v);

    String getDynamicAttributes();

    void setDynamicAttributes(String v);
}
