/*
 * Stand-in for JDeveloper's oracle.bali.xml.dom.position.DomPosition: a place
 * in a DOM tree (a parent node and the child before which something goes).
 */
package oracle.bali.xml.dom.position;

public class DomPosition
{
}
