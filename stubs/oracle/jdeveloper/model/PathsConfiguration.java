/*
 * Stand-in for JDeveloper's oracle.jdeveloper.model.PathsConfiguration: a
 * project's paths; its source path is the project folder's src/.
 */
package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

public class PathsConfiguration
{
  private final Project _project;

  private PathsConfiguration(Project project)
  {
    _project = project;
  }

  public static PathsConfiguration getInstance(Project project)
  {
    return new PathsConfiguration(project);
  }

  public URLPath getSourcePath()
  {
    // Always src/ under the project folder in this stub; JDeveloper's PathsConfiguration gives the
    // source paths set in the project's properties.
    return new URLPath(URLFactory.newURL(_project.getURL(), "src/"));
  }
}
