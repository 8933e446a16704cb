/*
 * Empty 1-to-2 step for the survey database, giving Room an upgrade path without schema changes.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SurveyMigration1To2 : Migration(1, 2) {
  override fun migrate(database: SupportSQLiteDatabase) {
    // No schema changes
  }
}
