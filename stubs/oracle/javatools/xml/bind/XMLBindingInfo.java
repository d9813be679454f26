/*
 * Stand-in for JDeveloper's oracle.javatools.xml.bind.XMLBindingInfo: what
 * one interface method is bound to (an element, an attribute, the element's
 * own text or a static helper), as an XMLBinding hands it out.
 */
package oracle.javatools.xml.bind;

public final class XMLBindingInfo
{
  static final int GET_ELEM = 1;
  static final int SET_ELEM = 2;
  static final int CREATE_ELEM = 3;
  static final int LIST_ELEMS = 4;
  static final int GET_ATTR = 5;
  static final int SET_ATTR = 6;
  static final int GET_PCDATA = 7;
  static final int SET_PCDATA = 8;
  static final int UTIL = 9;

  final int _kind;
  final String _nsURI;
  final String _prefix;
  final String _localName;
  /** The list's item type, or the helper class for UTIL. */
  final Class _type;

  XMLBindingInfo(int kind, String nsURI, String prefix, String localName,
                 Class type)
  {
    _kind = kind;
    _nsURI = nsURI == null || nsURI.length() == 0 ? null : nsURI;
    _prefix = prefix;
    _localName = localName;
    _type = type;
  }
}
