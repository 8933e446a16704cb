/*
 * Shifts and formats one wrapped Date: plusMinutes adds minutes on a UTC calendar and returns a
 * new Date, with negative counts moving it back, and format renders the date as UTC text.
 */
package com.brabelia.mobilesdk.core.framework.extmodules

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date arithmetic and the UTC text form ("yyyy-MM-dd'T'HH:mm:ss'Z'") the SDK stores dates in.
 */
class DateWrapper(val date: Date) {
    fun plusMinutes(minutes: Int): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = date
        calendar.add(Calendar.MINUTE, minutes)
        return calendar.time
    }

    fun format(): String {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(date)
    }
}

fun wrapDate(date: Date): DateWrapper = DateWrapper(date)
