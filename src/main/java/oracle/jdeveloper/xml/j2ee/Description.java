/*
 * Types description elements that Describable13.createDescription returns, adding no members to
 * TranslatablePcdata.
 */
package oracle.jdeveloper.xml.j2ee;

public interface Description extends TranslatablePcdata
{
}
