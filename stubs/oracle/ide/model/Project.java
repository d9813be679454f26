/*
 * Stand-in for JDeveloper's oracle.ide.model.Project: a project file's node
 * holding its content sets (lists of nodes by key). Its source path is the
 * project folder's src/ and its HTML root public_html/, JDeveloper's
 * defaults.
 */
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Project extends Node
{
  private final Map<String, List<Element>> _contentSets =
    new LinkedHashMap<String, List<Element>>();

  public Project(URL projectFile)
  {
    setURL(projectFile);
  }

  public List<Element> getContentSet(String key)
  {
    List<Element> set = _contentSets.get(key);
    if (set == null)
    {
      set = new ArrayList<Element>();
      _contentSets.put(key, set);
    }
    return set;
  }

  public void add(Element element, String contentSetKey)
  {
    if (!containsChild(element))
      getContentSet(contentSetKey).add(element);
  }

  public boolean containsChild(Element element)
  {
    for (List<Element> set : _contentSets.values())
      if (set.contains(element))
        return true;
    return false;
  }

  public boolean mayHaveChildren()
  {
    return true;
  }

  public Iterator getChildren()
  {
    List<Element> all = new ArrayList<Element>();
    for (List<Element> set : _contentSets.values())
      all.addAll(set);
    return all.iterator();
  }
}
