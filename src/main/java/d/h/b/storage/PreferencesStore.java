package d.h.b.storage;

import android.content.Context;

import f.a.a.c.d_2;
import f.a.a.c.g_2;

public class PreferencesStore {

  public final SdkPreferences store;

  public PreferencesStore(Context context) {
    store = new SdkPreferences(context);
  }

  public Boolean getBoolean(String key, Boolean defaultValue) {
    // defaultValue is unboxed, so a null default throws NullPointerException.
    return store.a(key, defaultValue.booleanValue());
  }

  public void putBoolean(String key, boolean value) {
    final d_2 prefs = this.store;

    // The write and its log happen only when prefs.a() returns true; otherwise the value is
    // dropped without notice.
    if (prefs.a()) {
      g_2.a("put '" + key + "=" + value + "' into " + prefs);
      prefs.a(key, Boolean.valueOf(value));
    }
  }

  public void putInt(String key, int value) {
    final d_2 prefs = this.store;

    if (prefs.a()) {
      g_2.a("put '" + key + "=" + value + "' into " + prefs);
      prefs.a(key, Integer.valueOf(value));
    }
  }

  public void putString(String key, String value) {
    final d_2 prefs = this.store;

    if (prefs.a()) {
      g_2.a("put '" + key + "=\"" + value + "\"' into " + prefs);
      prefs.a(key, value);
    }
  }

}
