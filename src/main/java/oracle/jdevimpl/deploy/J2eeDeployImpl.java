package oracle.jdevimpl.deploy;

import oracle.ide.Addin;
import oracle.ide.model.Recognizer;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;

/**
 * The J2EE deployment extension's addin: the IDE opens .tld files as
 * {@link TaglibNode}s. Its package also holds the nodes' indexing metadata
 * (xml/*DependencyMetadata.xml).
 */
public class J2eeDeployImpl implements Addin
{
  public void initialize()
  {
    Recognizer.mapExtensionToClass(TaglibNode.EXT, TaglibNode.class);
  }
}
