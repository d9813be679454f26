/*
 * Types display-name elements that DescriptionGroup.createDisplayName returns, declaring no
 * members of its own.
 */
package oracle.jdeveloper.xml.j2ee;

public interface DisplayName extends TranslatablePcdata
{
}
