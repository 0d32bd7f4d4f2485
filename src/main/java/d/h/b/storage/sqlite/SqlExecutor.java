/*
 * Runs one SQL statement, skipping a null database and logging any exception under the table name
 * instead of throwing.
 */
package d.h.b.storage.sqlite;

import android.database.sqlite.SQLiteDatabase;

import app.logging.Logger;

public class SqlExecutor {

  public static void execSql(String tableName, SQLiteDatabase database, String sql) {
    if (database == null)
      return;
    try {
      database.execSQL(sql);
    } catch (Exception e) {
      Logger.error(tableName, tableName + ".onCreate: " + e);
    }
  }
}
