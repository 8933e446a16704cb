package com.brabelia.mobilesdk.database.providers.room

import java.util.Calendar
import java.util.Date

/**
 * Stores instants shifted by the local UTC offset and shifts them back on read; null maps to null
 * both ways.
 */
class DateConverter {
  fun dateToTimestamp(date: Date?): Long? {
    return if (date != null) {
      // Subtract the local timezone offset before storing
      val zone = Calendar.getInstance().timeZone.getOffset(date.time)
      val tempDt = Date(date.time - zone)
      tempDt.time
    } else {
      null
    }
  }

  fun fromTimestamp(value: Long?): Date? {
    return if (value != null) {
      // Add the local timezone difference back to the Date
      val tempDt = Date(value)
      // The offset is taken at the stored instant: at UTC+2, 12:00 UTC is stored as 10:00 and
      // reads back as 12:00 only if 10:00 is also +2.
      val zone = Calendar.getInstance().timeZone.getOffset(tempDt.time)
      Date(tempDt.time + zone)
    } else {
      null
    }
  }
}
