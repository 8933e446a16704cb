/*
 * Adds the non-null programUrls column to programs in the trigger database's 2-to-3 step.
 */
package com.brabelia.mobilesdk.database.providers.room

import com.brabelia.mobilesdk.core.framework.GsonProvider
import com.brabelia.mobilesdk.database.externals.ProgramUrl
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ProgramUrlMigration2To3 : Migration(2, 3) {
  override fun migrate(database: SupportSQLiteDatabase) {
    val value = ProgramUrl("", "")
    val gjson = GsonProvider.gson.toJson(value)

    // Existing rows get, as their default, the Gson JSON of a ProgramUrl built from two empty
    // strings, which meets the NOT NULL rule.
    val sql = "ALTER TABLE programs ADD COLUMN programUrls VARCHAR (255) default '" + gjson + "' NOT NULL"
    database.execSQL(sql)
  }
}
