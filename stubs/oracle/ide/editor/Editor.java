/*
 * Stand-in for JDeveloper's oracle.ide.editor.Editor: an editor open on a
 * context (here only what the palette's listeners are told).
 */
package oracle.ide.editor;

import oracle.ide.Context;

public class Editor
{
  private final Context _context;

  public Editor(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }
}
