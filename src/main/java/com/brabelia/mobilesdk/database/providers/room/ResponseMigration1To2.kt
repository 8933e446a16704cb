package com.brabelia.mobilesdk.database.providers.room

import visit.ranges.b_2
import w0.g_2

/**
 * Leaves every table and row as it is.
 */
class ResponseMigration1To2: b_2(1, 2) {
    // No schema changes
    override fun a(database: g_2) {}
}
