/*
 * Tray-backed preferences bound to a fixed module name at version 1.
 */
package d.h.b.storage;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;

public class SdkPreferences extends TrayPreferences {

  public SdkPreferences(Context context) {
    super(context, "com.dranetec.core.sdk", 1);
  }
}
