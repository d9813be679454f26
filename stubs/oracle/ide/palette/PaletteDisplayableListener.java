/*
 * Stand-in for JDeveloper's oracle.ide.palette.PaletteDisplayableListener:
 * told when the component palette is displayed for a context and editor.
 */
package oracle.ide.palette;

import oracle.ide.Context;
import oracle.ide.editor.Editor;

public interface PaletteDisplayableListener
{
  void paletteDisplayed(Context context, Editor editor);
}
