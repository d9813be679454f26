/*
 * Stand-in for JDeveloper's oracle.ide.palette.PaletteManager: the component
 * palette (one per IDE): its displayable listeners, told by
 * firePaletteDisplayed when the palette is displayed for a context, and the
 * name of the page it shows.
 */
package oracle.ide.palette;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.Context;
import oracle.ide.editor.Editor;

public class PaletteManager
{
  private static final PaletteManager _INSTANCE = new PaletteManager();

  private final List<PaletteDisplayableListener> _listeners =
    new CopyOnWriteArrayList<PaletteDisplayableListener>();
  private volatile String _shownPage;

  private PaletteManager()
  {
  }

  public static PaletteManager getPaletteManager()
  {
    return _INSTANCE;
  }

  public void addPaletteDisplayableListener(PaletteDisplayableListener listener)
  {
    _listeners.add(listener);
  }

  public void firePaletteDisplayed(Context context, Editor editor)
  {
    for (PaletteDisplayableListener listener : _listeners)
      listener.paletteDisplayed(context, editor);
  }

  public void showPalettePage(String name)
  {
    _shownPage = name;
  }

  /**
   * @return the name of the page shown last, or null.
   */
  public String getShownPalettePage()
  {
    return _shownPage;
  }
}
