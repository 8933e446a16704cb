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
      // The offset is first taken at the stored value, then again at the instant that points to,
      // so an offset change between the stored value and the original instant is accounted for.
      val timeZone = Calendar.getInstance().timeZone
      val guess = tempDt.time + timeZone.getOffset(tempDt.time)
      val zone = timeZone.getOffset(guess)
      Date(tempDt.time + zone)
    } else {
      null
    }
  }
}
