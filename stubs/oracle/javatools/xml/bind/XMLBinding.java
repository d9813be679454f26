/*
 * Stand-in for JDeveloper's oracle.javatools.xml.bind.XMLBinding: binds DOM
 * elements to interfaces through dynamic proxies. A subclass maps each
 * interface method to an XMLBindingInfo (getBindingInfo) and gives the schema
 * order of child elements (elem2intImpl); calls it does not map go to its
 * chained binding.
 */
package oracle.javatools.xml.bind;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class XMLBinding
{
  protected Class getRootInterface()
  {
    return null;
  }

  protected XMLBinding getChainedBinding()
  {
    return null;
  }

  /**
   * @param parentIntf the interface that declares the method called
   * @param methodName the method's name (interned)
   * @param args the call's arguments, null when there are none
   * @return what the method is bound to, or null if this binding has no
   *         binding for it (the chained binding is asked next)
   */
  protected abstract XMLBindingInfo getBindingInfo(Class parentIntf,
                                                   String methodName,
                                                   Object[] args);

  /**
   * @return the position of the child element in the content model of the
   *         element bound as parentIntf, 0 if unknown. Names are interned.
   */
  protected int elem2intImpl(Class parentIntf, String nsURI, String localName)
  {
    return 0;
  }

  protected XMLBindingInfo getterElem(String localName)
  {
    return getterElemNS(null, localName);
  }

  protected XMLBindingInfo setterElem(String localName)
  {
    return setterElemNS(null, null, localName);
  }

  protected XMLBindingInfo createElem(String localName)
  {
    return createElemNS(null, null, localName);
  }

  protected XMLBindingInfo listElems(String localName, Class type)
  {
    return listElemsNS(null, null, localName, type);
  }

  protected XMLBindingInfo getterElemNS(String nsURI, String localName)
  {
    return new XMLBindingInfo(XMLBindingInfo.GET_ELEM, nsURI, null, localName, null);
  }

  protected XMLBindingInfo setterElemNS(String nsURI, String prefix, String localName)
  {
    return new XMLBindingInfo(XMLBindingInfo.SET_ELEM, nsURI, prefix, localName, null);
  }

  protected XMLBindingInfo createElemNS(String nsURI, String prefix, String localName)
  {
    return new XMLBindingInfo(XMLBindingInfo.CREATE_ELEM, nsURI, prefix, localName, null);
  }

  protected XMLBindingInfo listElemsNS(String nsURI, String prefix, String localName,
                                       Class type)
  {
    return new XMLBindingInfo(XMLBindingInfo.LIST_ELEMS, nsURI, prefix, localName, type);
  }

  protected XMLBindingInfo getterAttrNS(String nsURI, String localName)
  {
    return new XMLBindingInfo(XMLBindingInfo.GET_ATTR, nsURI, null, localName, null);
  }

  protected XMLBindingInfo setterAttrNS(String nsURI, String prefix, String localName)
  {
    return new XMLBindingInfo(XMLBindingInfo.SET_ATTR, nsURI, prefix, localName, null);
  }

  protected XMLBindingInfo getterPcdata()
  {
    return new XMLBindingInfo(XMLBindingInfo.GET_PCDATA, null, null, null, null);
  }

  protected XMLBindingInfo setterPcdata()
  {
    return new XMLBindingInfo(XMLBindingInfo.SET_PCDATA, null, null, null, null);
  }

  /** The public static method of utilClass of that name, given the proxy first. */
  protected XMLBindingInfo utilMethod(Class utilClass)
  {
    return new XMLBindingInfo(XMLBindingInfo.UTIL, null, null, null, utilClass);
  }

  /**
   * Binds element as intf (null: getRootInterface()).
   * @return a proxy implementing intf over the element
   */
  public Object bind(Element element, Class intf)
  {
    if (intf == null)
    {
      intf = getRootInterface();
    }
    return Proxy.newProxyInstance(intf.getClassLoader(), new Class[] { intf },
                                  new Handler(element, intf));
  }

  //--------------------------------------------------------------------------
  // the proxies' calls
  //--------------------------------------------------------------------------

  private class Handler implements InvocationHandler
  {
    private final Element _element;
    private final Class _intf;

    Handler(Element element, Class intf)
    {
      _element = element;
      _intf = intf;
    }

    public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable
    {
      String name = method.getName();
      Class decl = method.getDeclaringClass();
      if (decl == Object.class)
      {
        if (name == "equals")
        {
          return Boolean.valueOf(elementOf(args[0]) == _element);
        }
        return name == "hashCode" ? (Object)Integer.valueOf(_element.hashCode())
                                  : "<" + _element.getTagName() + ">";
      }
      XMLBindingInfo info = null;
      for (XMLBinding b = XMLBinding.this; info == null && b != null;
           b = b.getChainedBinding())
      {
        info = b.getBindingInfo(decl, name, args);
      }
      if (info == null)
      {
        throw new UnsupportedOperationException(decl.getName() + "." + name);
      }
      Class type = method.getReturnType();
      Object value = args == null ? null : args[0];
      switch (info._kind)
      {
        case XMLBindingInfo.GET_ELEM:
          Element child = findChild(_element, info);
          if (child == null || type == String.class)
          {
            return child == null ? null : child.getTextContent();
          }
          return bind(child, type);
        case XMLBindingInfo.SET_ELEM:
          setElem(info, value, decl);
          return null;
        case XMLBindingInfo.CREATE_ELEM:
          return bind(newElement(_element, info), type);
        case XMLBindingInfo.LIST_ELEMS:
          return new Elements(_element, info, _intf, decl);
        case XMLBindingInfo.GET_ATTR:
        case XMLBindingInfo.SET_ATTR:
          return attr(info, args);
        case XMLBindingInfo.GET_PCDATA:
          return _element.getTextContent();
        case XMLBindingInfo.SET_PCDATA:
          _element.setTextContent((String)value);
          return null;
        default:
          return callUtil(info._type, proxy, method, args);
      }
    }

    private void setElem(XMLBindingInfo info, Object value, Class decl)
    {
      Element child = findChild(_element, info);
      if (value == null)
      {
        if (child != null)
        {
          _element.removeChild(child);
        }
      }
      else if (!Proxy.isProxyClass(value.getClass()))
      {
        if (child == null)
        {
          child = newElement(_element, info);
          insert(_element, child, _intf, decl);
        }
        child.setTextContent(value.toString());
      }
      else
      {
        Element given = adopt(_element, elementOf(value));
        if (child == null)
        {
          insert(_element, given, _intf, decl);
        }
        else if (child != given)
        {
          _element.replaceChild(given, child);
        }
      }
    }

    private Object attr(XMLBindingInfo info, Object[] args)
    {
      String ns = info._nsURI;
      String localName = info._localName;
      // An attribute asked for in its owner element's own namespace is taken
      // as unqualified: TaglibBinding binds the TLD root's version in the
      // 2.0 namespace, but that attribute is a plain (unprefixed) one.
      if (ns != null && ns.equals(_element.getNamespaceURI()))
      {
        ns = null;
      }
      if (info._kind == XMLBindingInfo.GET_ATTR)
      {
        return _element.hasAttributeNS(ns, localName) ?
               _element.getAttributeNS(ns, localName) : null;
      }
      if (args[0] == null)
      {
        _element.removeAttributeNS(ns, localName);
      }
      else
      {
        String prefix = info._prefix;
        _element.setAttributeNS(ns, ns != null && prefix != null && prefix.length() > 0 ?
                                    prefix + ":" + localName : localName,
                                args[0].toString());
      }
      return null;
    }
  }

  private static Object callUtil(Class utilClass, Object proxy, Method method,
                                 Object[] args)
    throws Throwable
  {
    int count = args == null ? 0 : args.length;
    Method found = null;
    Method[] methods = utilClass.getMethods();
    for (int i = 0; i < methods.length; i++)
    {
      Method m = methods[i];
      Class[] params = m.getParameterTypes();
      boolean fits = Modifier.isStatic(m.getModifiers()) &&
                     m.getName().equals(method.getName()) &&
                     params.length == count + 1 && params[0].isInstance(proxy);
      for (int j = 0; fits && j < count; j++)
      {
        fits = args[j] == null ? !params[j + 1].isPrimitive() :
               params[j + 1].isPrimitive() || params[j + 1].isInstance(args[j]);
      }
      // the most specific first parameter wins
      if (fits && (found == null || found.getParameterTypes()[0].isAssignableFrom(params[0])))
      {
        found = m;
      }
    }
    if (found == null)
    {
      throw new UnsupportedOperationException(method.getDeclaringClass().getName() +
                                              "." + method.getName());
    }
    Object[] all = new Object[count + 1];
    all[0] = proxy;
    if (count > 0)
    {
      System.arraycopy(args, 0, all, 1, count);
    }
    try
    {
      return found.invoke(null, all);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  //--------------------------------------------------------------------------
  // DOM helpers
  //--------------------------------------------------------------------------

  /** @return the element of a proxy made here, or null */
  private static Element elementOf(Object proxy)
  {
    if (proxy != null && Proxy.isProxyClass(proxy.getClass()))
    {
      InvocationHandler h = Proxy.getInvocationHandler(proxy);
      if (h instanceof Handler)
      {
        return ((Handler)h)._element;
      }
    }
    return null;
  }

  private static Element adopt(Element parent, Element element)
  {
    if (element == null)
    {
      throw new IllegalArgumentException("not a bound element");
    }
    if (element.getOwnerDocument() != parent.getOwnerDocument())
    {
      parent.getOwnerDocument().adoptNode(element);
    }
    return element;
  }

  private static String localName(Node node)
  {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  private static boolean isNamed(Node node, String nsURI, String localName)
  {
    if (node.getNodeType() != Node.ELEMENT_NODE || !localName.equals(localName(node)))
    {
      return false;
    }
    String ns = node.getNamespaceURI();
    return nsURI == null ? ns == null || ns.length() == 0 : nsURI.equals(ns);
  }

  private static Element findChild(Element parent, XMLBindingInfo info)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (isNamed(n, info._nsURI, info._localName))
      {
        return (Element)n;
      }
    }
    return null;
  }

  private static Element newElement(Element parent, XMLBindingInfo info)
  {
    String prefix = info._prefix;
    return parent.getOwnerDocument().createElementNS(
             info._nsURI,
             info._nsURI != null && prefix != null && prefix.length() > 0 ?
             prefix + ":" + info._localName : info._localName);
  }

  /** Schema order of a child: this binding's, else the chain's, 0 if unknown. */
  private int order(Class parentIntf, Node child)
  {
    String ns = child.getNamespaceURI();
    ns = ns == null ? null : ns.intern();
    String localName = localName(child).intern();
    for (XMLBinding b = this; b != null; b = b.getChainedBinding())
    {
      int order = b.elem2intImpl(parentIntf, ns, localName);
      if (order != 0)
      {
        return order;
      }
    }
    return 0;
  }

  /**
   * Inserts child into parent before the first sibling that comes later in
   * schema order; else after the last sibling of the same name, else after
   * the last element. The order is asked for the parent's bound interface,
   * or, if that does not know the child, for the method's declaring one.
   */
  private void insert(Element parent, Element child, Class bound, Class decl)
  {
    Class intf = bound;
    int order = order(intf, child);
    if (order == 0 && decl != bound)
    {
      intf = decl;
      order = order(intf, child);
    }
    String ns = child.getNamespaceURI();
    String localName = localName(child);
    Node before = null;
    Node last = null;
    Node lastSame = null;
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() != Node.ELEMENT_NODE || n == child)
      {
        continue;
      }
      if (order != 0 && order(intf, n) > order)
      {
        before = n;
        break;
      }
      last = n;
      if (isNamed(n, ns, localName))
      {
        lastSame = n;
      }
    }
    if (before == null)
    {
      Node after = lastSame != null ? lastSame : last;
      before = after == null ? null : after.getNextSibling();
    }
    parent.insertBefore(child, before);
  }

  //--------------------------------------------------------------------------
  // ElementList
  //--------------------------------------------------------------------------

  /** A live list over the parent's children of one name. */
  private class Elements extends AbstractList implements ElementList
  {
    private final Element _parent;
    private final XMLBindingInfo _info;
    private final Class _bound;
    private final Class _decl;

    Elements(Element parent, XMLBindingInfo info, Class bound, Class decl)
    {
      _parent = parent;
      _info = info;
      _bound = bound;
      _decl = decl;
    }

    private List elements()
    {
      List list = new ArrayList();
      for (Node n = _parent.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (isNamed(n, _info._nsURI, _info._localName))
        {
          list.add(n);
        }
      }
      return list;
    }

    private Object item(Element element)
    {
      return _info._type == String.class ? element.getTextContent() :
             bind(element, _info._type);
    }

    public Object get(int index)
    {
      return item((Element)elements().get(index));
    }

    public int size()
    {
      return elements().size();
    }

    /** A String list's new item is "" (add a String to make its element). */
    public Object createElement()
    {
      return _info._type == String.class ? "" :
             bind(newElement(_parent, _info), _info._type);
    }

    public void add(int index, Object o)
    {
      Element element;
      if (_info._type == String.class)
      {
        element = newElement(_parent, _info);
        element.setTextContent((String)o);
      }
      else
      {
        element = adopt(_parent, elementOf(o));
      }
      List elements = elements();
      if (index < elements.size())
      {
        _parent.insertBefore(element, (Node)elements.get(index));
      }
      else
      {
        insert(_parent, element, _bound, _decl);
      }
      modCount++;
    }

    public Object remove(int index)
    {
      Element element = (Element)elements().get(index);
      Object item = item(element);
      _parent.removeChild(element);
      modCount++;
      return item;
    }
  }
}
