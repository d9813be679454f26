/*
 * Stand-in for JDeveloper's oracle.ide.editor.Editor: an editor open on a
 * context (here only what the palette's listeners are told).
 */
package oracle.ide.editor;

import oracle.ide.Context;

public class Editor
{
  public Editor(Context context)
  {
  }
}
