/*
 * Forwards boolean, int and string reads and writes to one SdkPreferences store built from the
 * given context.
 */
package d.h.b.storage;

import android.content.Context;

public class PreferencesStore {

  public final SdkPreferences store;

  public PreferencesStore(Context context) {
    store = new SdkPreferences(context);
  }

  public Boolean getBoolean(String key, Boolean defaultValue) {
    // defaultValue is unboxed, so it must be non-null.
    return store.getBoolean(key, defaultValue.booleanValue());
  }

  public void putBoolean(String key, boolean value) {
    store.put(key, value);
  }

  public void putInt(String key, int value) {
    store.put(key, value);
  }

  public void putString(String key, String value) {
    store.put(key, value);
  }

}
