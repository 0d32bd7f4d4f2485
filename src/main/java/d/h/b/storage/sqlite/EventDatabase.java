/*
 * Opens the SDK's SQLite database at schema version 3 and exposes event reads through a lazily
 * created shared instance. The constructor opens a writable handle at once and keeps it in
 * database for later queries. getInstance uses double-checked locking on LOCK with a volatile
 * field, so concurrent first calls build a single instance.
 */
package d.h.b.storage.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.dranetec.sdk.models.Event;

import app.logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EventDatabase extends SQLiteOpenHelper {

  public static final String TAG = EventDatabase.class.getSimpleName();
  public static final Object LOCK = new Object();
  public static volatile EventDatabase instance;

  public SQLiteDatabase database;
  public EventTable eventTable;
  public CustomEventTable customEventTable;

  public EventDatabase(Context context) {
    super(
        context,
        "com.dranetec.core_android_sdk.db",
        null,
        3);

    // getWritableDatabase runs onCreate for a new file, or onUpgrade when the stored version is
    // below 3.
    if (database == null)
      database = getWritableDatabase();

    if (eventTable == null)
      eventTable = new EventTable();
    if (customEventTable == null)
      customEventTable = new CustomEventTable();
  }

  /**
   * After the first call, the context argument is ignored.
   */
  public static EventDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new EventDatabase(context);
        }
      }
    }
    return instance;
  }

  public Pair<List<Event>, List<Integer>> getLastEvents(
      Integer limit,
      Collection<Integer> ids
  ) {
    try {
      return eventTable.getEvents(database, limit, ids);
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (Exception e) {
      Logger.error(TAG, "getLastEvent: " + e.getMessage());
      e.printStackTrace();
    }
    // Any caught failure, OutOfMemoryError included, yields two empty lists.
    return new Pair(Collections.emptyList(), Collections.emptyList());
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    EventTable.createTable(db);
    CustomEventTable.createTable(db);
    Logger.info(TAG, "SDKDatabaseHelper onCreate called.");
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    Logger.info(TAG, "Upgrading database from " + oldVersion + " to " + newVersion);

    // Only a version-1 database gets custom_events created here. Any version below 3 also has its
    // location rows deleted, so an upgrade from 1 runs both steps.
    if (oldVersion == 1) {
      CustomEventTable.createTable(database);
    }
    if (oldVersion < 3) {
      try {
        database.delete("events",
            "event_type = 'location'",
            null
        );
      } catch (Exception e) {
        Logger.error(TAG, "events.deleteEvents: " + e.getMessage());
      }
    }
  }
}
