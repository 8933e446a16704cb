/*
 * Clock backed by the system wall time, with a new default Calendar on each call.
 */
package com.velnerix.bbm.app.utils

import java.util.Calendar

object DeviceClock : Clock {
    override fun getTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }
}
