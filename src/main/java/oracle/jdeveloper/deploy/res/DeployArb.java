package oracle.jdeveloper.deploy.res;

import java.awt.image.BufferedImage;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Resources of the deployment descriptor nodes, keyed by their numeric ids.
 */
public final class DeployArb extends ListResourceBundle
{
  private static final Object[][] CONTENTS = {
    // tag library node: a blank placeholder
    { "40", new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB)) },
  };

  private static final ResourceBundle _bundle =
    ResourceBundle.getBundle(DeployArb.class.getName());

  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  public static Icon getIcon(int id)
  {
    return (Icon)_bundle.getObject(Integer.toString(id));
  }
}
