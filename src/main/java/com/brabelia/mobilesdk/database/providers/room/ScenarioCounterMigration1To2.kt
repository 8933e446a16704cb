/*
 * Adds hourly, daily and weekly count columns to scenarioCounter in the trigger database's 1-to-2
 * step.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ScenarioCounterMigration1To2 : Migration(1, 2) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // SQLite accepts a NOT NULL column in ALTER TABLE only with a non-null default, so existing
    // rows start each count at 0.
    val sql = "ALTER TABLE scenarioCounter ADD COLUMN currentHourCount INTEGER default 0 NOT NULL"
    database.execSQL(sql)
    val sql2 = "ALTER TABLE scenarioCounter ADD COLUMN currentDayCount INTEGER default 0 NOT NULL"
    database.execSQL(sql2)
    val sql3 = "ALTER TABLE scenarioCounter ADD COLUMN currentWeekCount INTEGER default 0 NOT NULL"
    database.execSQL(sql3)
  }
}
