/*
 * Empty 1-to-2 step for the response database; it only gives Room an upgrade path.
 */
package com.brabelia.mobilesdk.database.providers.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ResponseMigration1To2: Migration(1, 2) {
    // No schema changes
    override fun migrate(database: SupportSQLiteDatabase) {}
}
