/*
 * Stand-in for JDeveloper's oracle.ide.util.ResourceUtils: sets up a label
 * from a resource text whose mnemonic character follows a '&'.
 */
package oracle.ide.util;

import java.awt.Component;

import javax.swing.JLabel;

public class ResourceUtils
{
  /**
   * Sets the label's text (without the '&'), its mnemonic (the character
   * after the '&', if any) and the field it labels.
   */
  public static void resLabel(JLabel label, Component field, String text)
  {
    int amp = text.indexOf('&');
    if (amp >= 0 && amp + 1 < text.length())
    {
      label.setText(text.substring(0, amp) + text.substring(amp + 1));
      label.setDisplayedMnemonic(text.charAt(amp + 1));
      label.setDisplayedMnemonicIndex(amp);
    }
    else
    {
      label.setText(text);
    }
    label.setLabelFor(field);
  }
}
