/*
 * Accessors for the root of a tag library descriptor: version strings, short name, uri and
 * descriptive text, plus icon and validator children. Listeners, tags, tag files and functions are
 * element lists, and each kind has its own create method.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Describable13;
import oracle.jdeveloper.xml.j2ee.Icon;
import oracle.jdeveloper.xml.j2ee.Listener;

public interface Taglib
    extends Describable13 {

    String getVersion();

    void setVersion(String v);

    String getTlibVersion();

    void setTlibVersion(String v);

    String getJspVersion();

    void setJspVersion(String v);

    String getShortName();

    void setShortName(String v);

    String getUri();

    void setUri(String v);

    String getDisplayName();

    void setDisplayName(String v);

    Icon getIcon();

    void setIcon(Icon v);

    Icon createIcon();

    String getSmallIcon();

    void setSmallIcon(String v);

    String getLargeIcon();

    void setLargeIcon(String v);

    String getDescription();

    void setDescription(String v);

    Validator getValidator();

    void setValidator(Validator v);

    Validator createValidator();

    ElementList getListeners();

    Listener createListener();

    /**
     * TaglibExample casts each element of this list to Tag and prints its name and classes.
     */
    ElementList getTags();

    Tag createTag();

    ElementList getTagFiles();

    TagFile createTagFile();

    ElementList getFunctions();

    Function createFunction();
}
