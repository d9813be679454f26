/*
 * Stand-in for JDeveloper's oracle.jdevimpl.xml.DescriptorNodeFactory: finds
 * the descriptor node for a URL in a project, or makes one of the node
 * class (with a new descriptor when the file doesn't exist yet), refuses a
 * file whose root isn't the node's, and adds the node to the project.
 */
package oracle.jdevimpl.xml;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

public class DescriptorNodeFactory
{
  /** content set of the project's source files */
  public static final String PROJECT_CONTENT_SET_KEY = "ProjectContent";

  private final URL _url;
  private final Class _nodeClass;

  public DescriptorNodeFactory(URL descriptorURL, Class nodeClass)
  {
    _url = descriptorURL;
    _nodeClass = nodeClass;
  }

  /**
   * A new descriptor for node: a document whose root is node's root
   * element, with the DOCTYPE of the version when it names a DTD, else in
   * the namespace that the version's schema URL stands in.
   */
  protected Object newDescriptor(DescriptorNode node,
                                 String version) throws IOException
  {
    Document document;
    try
    {
      DOMImplementation dom = DocumentBuilderFactory.newInstance()
        .newDocumentBuilder().getDOMImplementation();
      String root = node.getRootNode();
      if (version != null && version.endsWith(".dtd"))
        document = dom.createDocument(null, root,
                                      dom.createDocumentType(root, null, version));
      else if (version != null)
        document = dom.createDocument(version.substring(0, version.lastIndexOf('/')),
                                      root, null);
      else
        document = dom.createDocument(null, root, null);
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e);
    }
    BindingIO io = node.newBindingIO();
    Object descriptor = io.bind(document);
    node.setDescriptor(io, descriptor);
    return descriptor;
  }

  /** @return the project content set that the node goes in */
  protected String getContentSetKey()
  {
    return PROJECT_CONTENT_SET_KEY;
  }

  /**
   * @param checkRoot whether a file whose root isn't the node's is refused
   * @throws DeployException if the file isn't a descriptor of the node's kind
   */
  public DescriptorNode findOrCreateIn(Project project, String version,
                                       boolean addToProject,
                                       boolean openEditor,
                                       boolean checkRoot) throws DeployException
  {
    DescriptorNode node = findIn(project);
    if (node != null)
      return node;
    Node found = NodeFactory.findOrCreate(_url);
    try
    {
      node = (DescriptorNode)(_nodeClass.isInstance(found) ? found :
                              _nodeClass.newInstance());
      node.setURL(_url);
      if (!URLFileSystem.exists(_url))
        newDescriptor(node, version);
      else if (checkRoot)
      {
        StartElementPacket sep = XMLUtil.getXMLRootElement(node.getReader());
        if (sep == null || !node.getRootNode().equals(sep.localName))
          throw new DeployException(_url + " is not a <" + node.getRootNode() +
                                    "> descriptor");
      }
      if (openEditor)
        node.openXmlEditor();
    }
    catch (IOException e)
    {
      throw new DeployException(e.getMessage());
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
    if (addToProject)
      project.add(node, getContentSetKey());
    return node;
  }

  private DescriptorNode findIn(Project project)
  {
    for (java.util.Iterator i = project.getChildren(); i.hasNext(); )
    {
      Object child = i.next();
      if (_nodeClass.isInstance(child) &&
          _url.equals(((Node)child).getURL()))
        return (DescriptorNode)child;
    }
    return null;
  }
}
