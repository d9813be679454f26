/*
 * Stand-in for JDeveloper's oracle.jdeveloper.model.J2eeSettings: a
 * project's J2EE settings; its HTML root is the project folder's
 * public_html/.
 */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class J2eeSettings
{
  /** content set of the project's web files */
  public static final String WEB_CONTENT_SET_KEY = "J2eeSettings.webContentSet";

  private final Project _project;

  private J2eeSettings(Project project)
  {
    _project = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  public URL getHtmlRootDirectory()
  {
    // Always public_html/ under the project folder in this stub; JDeveloper's J2eeSettings gives
    // the HTML root set in the project's properties.
    return URLFactory.newURL(_project.getURL(), "public_html/");
  }
}
