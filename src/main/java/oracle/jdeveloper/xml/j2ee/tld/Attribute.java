/*
 * Accessors for one attribute entry of a tag in a tag library descriptor. Every simple value,
 * including required and rtexprvalue, is a String, and the deferred value and deferred method
 * children each have a create method beside their getter and setter.
 */
package oracle.jdeveloper.xml.j2ee.tld;

import oracle.jdeveloper.xml.j2ee.Describable13;

public interface Attribute
    extends Describable13 {

    String getName();

    void setName(String v);

    String getRequired();

    void setRequired(String v);

    String getRtexprvalue();

    void setRtexprvalue(String v);

    String getType();

    void setType(String v);

    String getDescription();

    void setDescription(String v);

    String getFragement();

    void setFragement(String v);

    DeferredValue getDeferredValue();

    void setDeferredValue(DeferredValue v);

    DeferredValue createDeferredValue();

    DeferredMethod getDeferredMethod();

    void setDeferredMethod(DeferredMethod v);

    DeferredMethod createDeferredMethod();
}
