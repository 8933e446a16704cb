package com.brabelia.mobilesdk.database.providers.room

import visit.ranges.b_2
import w0.g_2

class ScenarioCounterMigration1To2 : b_2(1, 2) {
  override fun a(database: g_2) {
    // SQLite adds one column per ALTER TABLE, and NOT NULL needs the default 0 to fill existing
    // rows.
    val sql = "ALTER TABLE scenarioCounter ADD COLUMN currentHourCount INTEGER default 0 NOT NULL"
    database.n(sql)
    val sql2 = "ALTER TABLE scenarioCounter ADD COLUMN currentDayCount INTEGER default 0 NOT NULL"
    database.n(sql2)
    val sql3 = "ALTER TABLE scenarioCounter ADD COLUMN currentWeekCount INTEGER default 0 NOT NULL"
    database.n(sql3)
  }
}
