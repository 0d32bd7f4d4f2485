/*
 * Stores events in the events table as Gson JSON, with recorded_at and event_type copied into
 * their own columns. addEvent serializes through the shared Gson from StaticUtils. getEvents
 * parses the data column back into Event objects, oldest first, and returns them alongside their
 * row ids. deleteEvents removes rows by those ids. getEvents can exclude ids the caller already
 * holds, which lets it read past rows already fetched.
 */
package d.h.b.storage.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;
import android.util.Pair;

import com.dranetec.sdk.models.Event;

import app.logging.Logger;
import sdk.notification.util.StaticUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EventTable extends SqlExecutor {


  public static void createTable(SQLiteDatabase database) {
    String createTableSql;
    createTableSql = "CREATE TABLE IF NOT EXISTS events ("
        + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
        + "recorded_at TEXT, "
        + "event_type TEXT, "
        + "data TEXT NOT NULL);";

    execSql("events", database, createTableSql);
  }


  /**
   * Returns 0 when db is null or the count query fails, and logs the failure.
   */
  public long getTotalCount(SQLiteDatabase db) {
    long eventsCount = 0;
    if (db != null) {
      try {
        eventsCount = DatabaseUtils.queryNumEntries(db,
            "events",
            null,
            null
        );
      } catch (Exception e) {
        Logger.error("events",
            "events.getTotalCount: " + e);
      }
    }
    return eventsCount;
  }

  /*
   * Returns a pair of:
   * 1st : A list of events
   * 2nd : The id's of events that have been returned
   */
  public Pair<List<Event>, List<Integer>> getEvents(
      SQLiteDatabase db,
      Integer limit,
      Collection<Integer> ids
  ) {

    int queryLimit;
    String selection = null;
    String[] selectionArgs = null;

    if (limit == null) {
      // A null limit falls back to 5000 rows.
      queryLimit = 5000;
    } else {
      queryLimit = limit;
    }

    // Null or empty ids mean no filter; ids {4, 9} give "id NOT IN (4,9)", so selectionArgs stay null.
    if (ids != null && !ids.isEmpty()) {
      // the ids are integers, so each one becomes its own list entry
      selection = "id NOT IN (" + TextUtils.join(",", ids) + ")";
    }

    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables("events");
    String[] sqlSelect = {
        "events.id",
        "data"
    };
    // recorded_at is TEXT, so the order is lexical.
    String sortOrder = "events.recorded_at"
        + " ASC";

    Cursor cursor;
    cursor = qb.query(db,
        sqlSelect,
        selection,
        selectionArgs,
        null,
        null,
        sortOrder,
        String.valueOf(queryLimit)
    );

    // No usable cursor gives two empty lists.
    if (cursor == null || cursor.isClosed()) {
      return new Pair(Collections.emptyList(), Collections.emptyList());
    }

    List<Event> eventList = new ArrayList<Event>();
    List<Integer> eventIds = new ArrayList<Integer>();

    try {

      if (cursor.moveToFirst()) {
        do {
          if (cursor.isClosed()) {
            break;
          }

          String data;
          data = cursor.getString(1);

          // A JSON parse failure is caught below and ends the read, but the events parsed before
          // it are still returned.
          Event event = StaticUtils.getGson().fromJson(data, Event.class);

          eventList.add(event);
          // The id is added right after its event, so positions in the two lists correspond for
          // rows read without error.
          eventIds.add(Integer.valueOf(cursor.getString(0)));

        } while (cursor.moveToNext());
      }
    } catch (Exception e) {
      Logger.error("d", "events.getLastEvent: " + e.getMessage());
    } finally {
      cursor.close();
    }
    return new Pair(eventList, eventIds);
  }

  public void addEvent(SQLiteDatabase db, Event event) {

    ContentValues values = new ContentValues();

    String data = StaticUtils.getGson().toJson(event);

    values.put("recorded_at", event.recordedAt);
    values.put("event_type", event.type);
    values.put("data", data);

    // The returned row id is ignored, and SQLiteDatabase.insert reports most failures by returning
    // -1 rather than throwing.
    db.insert("events", null, values);
  }

  public void deleteEvents(SQLiteDatabase database, List<Integer> ids) {
    // Only non-null positive ids are kept. For example, [5, -1, 8] builds "5,8," and the trailing
    // comma is cut below.
    StringBuilder sb = new StringBuilder();
    for (Integer id : ids) {
      if (id != null && id > 0)
        sb.append(id).append(",");
    }

    // When no id qualifies, nothing is deleted and no empty IN list is sent.
    if (sb.length() == 0)
      return;

    try {
      String deleteIds = sb.toString();
      database.delete("events",
          "id IN ("
              + deleteIds.substring(0, deleteIds.length() - 1)
              + ")",
          null
      );
    } catch (Exception e) {
      Logger.error("d.h.b.n.c.d",
          "events.deleteEvents: " + e.getMessage());
    }
  }
}
