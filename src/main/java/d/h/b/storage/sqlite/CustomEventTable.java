/*
 * Keeps custom events in the custom_events SQLite table and reads and deletes them in batches.
 * getLastCustomEvents returns events and their row ids as two lists, so a caller can pass those
 * ids to deleteCustomEvents after handling the events. addCustomEvent inserts one row. Database
 * exceptions are logged, not thrown, so a failure shows up as an empty or partial result.
 */
package d.h.b.storage.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Pair;

import com.dranetec.sdk.models.CustomEvent;

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomEventTable extends SqlExecutor {

  public static void createTable(SQLiteDatabase database) {
    String createCustomTable = "CREATE TABLE IF NOT EXISTS custom_events"
        + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
        + "recorded_at TEXT, "
        + "data TEXT NOT NULL,"
        + "event_id TEXT NOT NULL);";

    execSql("custom_events", database, createCustomTable);
  }
  public Pair<List<CustomEvent>, List<Integer>> getLastCustomEvents(
      SQLiteDatabase db,
      Integer limit
  ) {

    // A null limit falls back to 5000 rows.
    int queryLimit;
    if (limit == null) {
      queryLimit = 5000;
    } else {
      queryLimit = limit;
    }


    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables("custom_events");
    String[] sqlSelect = {
        "custom_events.id",
        "data",
        "recorded_at",
        "event_id"
    };
    // Sorting on recorded_at text with the default ascending order returns the oldest first.
    String sortOrder = "custom_events.recorded_at";

    Cursor cursor;

    cursor = qb.query(db, sqlSelect, null, null,
        null, null, sortOrder, String.valueOf(queryLimit));

    // No usable cursor gives two empty lists.
    if (cursor == null || cursor.isClosed()) {
      return new Pair<>(Collections.emptyList(), Collections.emptyList());
    }

    List<CustomEvent> eventList = new ArrayList<CustomEvent>();
    List<Integer> eventIds = new ArrayList<Integer>();

    try {
      if (cursor.moveToFirst()) {
        do {

          if (cursor.isClosed()) {
            break;
          }
          String data;
          // Column indexes follow sqlSelect: 0 is id, 1 is data, 2 is recorded_at and 3 is
          // event_id.
          data = cursor.getString(1);
          CustomEvent event = new CustomEvent(
              data,
              cursor.getString(2),
              cursor.getString(3)
          );
          eventList.add(event);
          // The row id is read as text, parsed, and added right after its event, so positions in
          // the two lists correspond for rows read without error.
          eventIds.add(Integer.valueOf(
              cursor.getString(0))
          );
        } while (cursor.moveToNext());
      }
    } catch (Exception e) {
      // An exception mid-read ends the loop, and the rows collected so far are still returned.
      Logger.error("b", "custom_events.getLastEvent: " + e.getMessage());
    } finally {
      cursor.close();
    }
    return new Pair(eventList, eventIds);
  }

  public void addCustomEvent(SQLiteDatabase db, CustomEvent event) {
    ContentValues values = new ContentValues();
    values.put("recorded_at", event.mRecordedAt);
    values.put("data", event.mData);
    values.put("event_id", event.mId);
    Logger.debug("d.h.b.n.c.b", "Adding custom event data to table " + values);
    try {
      db.insert("custom_events", null, values);
    } catch (Exception e) {
      Logger.error("d.h.b.n.c.b",
          "custom_events.addEvent: " + e.getMessage());
    }
  }

  public void deleteCustomEvents(SQLiteDatabase db, List<Integer> ids) {
    // Only non-null positive ids are joined. For example, [3, null, 0, 7] builds "3,7," and the
    // trailing comma is cut before the IN clause.
    StringBuilder sb = new StringBuilder();
    for (Integer id : ids) {
      if (id != null && id > 0) {
        sb.append(id).append(",");
      }
    }
    // When no id qualifies, returning here avoids an empty IN list.
    if (sb.length() == 0) {
      return;
    }
    try {
      String deleteIds = sb.toString();
      db.delete("custom_events",
          "id IN (" +
              deleteIds.substring(0, deleteIds.length() - 1) +
              ")",
          null
      );
    } catch (Exception e) {
      Logger.error("d.h.b.n.c.b",
          "custom_events.deleteEvents: " + e.getMessage());
    }
  }
}
