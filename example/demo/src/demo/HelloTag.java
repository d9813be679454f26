/*
 * Prints a greeting with the name attribute into the page output and returns SKIP_BODY, so the
 * container never evaluates the tag's body.
 */
package demo;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/** The demo tag library's tag handler: writes a greeting. */
public class HelloTag extends TagSupport
{
  /**
   * Defaults to world, so a tag without a name attribute prints Hello, world!
   */
  private String _name = "world";

  public void setName(String name)
  {
    _name = name;
  }

  public int doStartTag() throws JspException
  {
    try
    {
      pageContext.getOut().print("Hello, " + _name + "!");
    }
    catch (IOException e)
    {
      // doStartTag may only throw JspException, so the writer's IOException is wrapped.
      throw new JspException(e);
    }
    return SKIP_BODY;
  }
}
