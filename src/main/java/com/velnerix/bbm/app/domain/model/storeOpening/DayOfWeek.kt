/*
 * Ties each weekday to a parsing name and to string resources for full and short labels;
 * fromDayName turns a parsed name back into its constant.
 */
package com.velnerix.bbm.app.domain.model.storeOpening

import com.velnerix.bbm.R

enum class DayOfWeek(
    val parsingKey: String,
    val displayKey: Int,
    val displayShortKey: Int
) {

    MONDAY("Monday", R.string.monday, R.string.monday_short),
    TUESDAY("Tuesday", R.string.tuesday, R.string.tuesday_short),
    WEDNESDAY("Wednesday", R.string.wednesday, R.string.wednesday_short),
    THURSDAY("Thursday", R.string.thursday, R.string.thursday_short),
    FRIDAY("Friday", R.string.friday, R.string.friday_short),
    SATURDAY("Saturday", R.string.saturday, R.string.saturday_short),
    SUNDAY("Sunday", R.string.sunday, R.string.sunday_short);

    companion object {
        /**
         * Matches parsingKey exactly and case-sensitively, so "monday" throws an
         * IllegalArgumentException with no message.
         */
        fun fromDayName(name: String): DayOfWeek =
            values().firstOrNull { it.parsingKey == name } ?: throw IllegalArgumentException()
    }

}
