package d.h.b.storage;

import android.content.Context;

import net.grandcentrix.tray.TrayPreferences;

public class PreferencesStore {

  public final SdkPreferences store;

  public PreferencesStore(Context context) {
    store = new SdkPreferences(context);
  }

  public Boolean getBoolean(String key, Boolean defaultValue) {
    // defaultValue is unboxed, so a null default throws NullPointerException.
    return store.getBoolean(key, defaultValue.booleanValue());
  }

  public void putBoolean(String key, boolean value) {
    final TrayPreferences prefs = this.store;
    prefs.put(key, value);
  }

  public void putInt(String key, int value) {
    final TrayPreferences prefs = this.store;
    prefs.put(key, value);
  }

  public void putString(String key, String value) {
    final TrayPreferences prefs = this.store;
    prefs.put(key, value);
  }

}
