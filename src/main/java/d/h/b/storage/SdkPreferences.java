package d.h.b.storage;

import android.content.Context;

import f.a.a.b_2;

public class SdkPreferences extends b_2 {

  public SdkPreferences(Context context) {
    // Every PreferencesStore shares this fixed name and the value 1.
    super(context, "com.dranetec.core.sdk", 1);
  }
}
