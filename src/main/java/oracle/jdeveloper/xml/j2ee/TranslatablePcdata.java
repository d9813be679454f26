package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.Pcdata;

/**
 * Extends Pcdata with an xml:lang value for translated text.
 */
public interface TranslatablePcdata extends Pcdata 
{
    String getXmlLang();
    void setXmlLang(String eXmlLang);
}
