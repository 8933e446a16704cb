/*
 * Creates the journey and activeJourney tables when the trigger database moves from version 3 to
 * 4, the last step that createTriggerDatabase chains for it. Both statements run in order on the
 * same database handle. IF NOT EXISTS makes each one a no-op where the table is already there, so
 * running the step again does not fail.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class JourneyMigration3To4 : Migration(3, 4) {
  override fun migrate(database: SupportSQLiteDatabase) {
    var sql = "CREATE TABLE IF NOT EXISTS `journey` (\n" +
        "guid TEXT NOT NULL, \n" +
        "serverId TEXT NOT NULL, \n" +
        "hubId INTEGER NOT NULL, \n" +
        "customTable TEXT NOT NULL, \n" +
        "value TEXT NOT NULL, \n" +
        "uploadStatus INTEGER NOT NULL, \n" +
        "lastUploadTime INTEGER NOT NULL, \n" +
        "nextUploadTime INTEGER NOT NULL, \n" +
        "uploadRetry INTEGER NOT NULL, \n" +
        "deleted INTEGER NOT NULL, \n" +
        "PRIMARY KEY(guid))"
    database.execSQL(sql)

    // Like journey, activeJourney keys on guid alone and stores its event lists as TEXT, but it
    // has no hubId or upload bookkeeping columns.
    sql = "CREATE TABLE IF NOT EXISTS `activeJourney` (\n" +
        "guid TEXT NOT NULL, \n" +
        "serverId TEXT NOT NULL, \n" +
        "customTable TEXT NOT NULL, \n" +
        "journeyName TEXT NOT NULL, \n" +
        "completedEvents TEXT NOT NULL, \n" +
        "eventNames TEXT NOT NULL, \n" +
        "active INTEGER NOT NULL, \n" +
        "PRIMARY KEY(guid))"
    database.execSQL(sql)
  }
}
