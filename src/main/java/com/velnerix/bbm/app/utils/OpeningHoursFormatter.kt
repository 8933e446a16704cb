package com.velnerix.bbm.app.utils

import android.content.Context
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.OpeningTimes
import com.velnerix.bbm.app.domain.model.StoreBreak
import com.velnerix.bbm.app.domain.model.storeOpening.StoreOpeningHour
import app.config2.AccountSettings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The class acts as a Utility that will derive more readable
 * opening/closing times for Stores.
 */
class OpeningHoursFormatter(
    private val context: Context,
    private val appConfig: AccountSettings,
    private val locale: Locale,
) {

    /* Formats used to parse the raw opening times. */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", locale)
    private val shortTimeFormat = SimpleDateFormat("HH:mm", locale)

    /**
     * A null time makes Calendar throw; the public callers catch this and show fallback text.
     */
    private fun formatTime(time: String?, format: DateFormat): String {
        val englishLocale = Locale.ENGLISH
        // English locale keeps the am/pm text fixed before the result is lowercased in the display
        // locale.
        val clock12H = SimpleDateFormat(appConfig.amPmTimePattern, englishLocale)
        val military24H = SimpleDateFormat(appConfig.region, englishLocale)

        val formattedDate = when {
            time != null -> format.parse(time)
            else -> null
        }

        val openingCalendar = Calendar.getInstance().also {
            it.time = formattedDate
        }

        // Full hours use the alternative format when the config enables it
        return when {
            // Only whole hours such as 09:00 use the region pattern, and only when isPaperless is
            // set.
            appConfig.isPaperless && openingCalendar.get(Calendar.MINUTE) == 0 -> {
                military24H.format(formattedDate)
            }
            else -> clock12H.format(formattedDate)
        }.lowercase(locale)
    }

    /**
     * Formats the status of today or tomorrow:
     * 1) If the store is not open that day: the closed text of that day
     * 2) Otherwise: the day with its opening and closing times
     */
    private fun formatOpenStatus(
        isOpen: Boolean,
        isOpenToday: Boolean,
        storeOpeningTime: String?,
        storeClosingTime: String?
    ) = try {
        val today = context.getString(R.string.X1)
        val tomorrow = context.getString(R.string.Y1)
        val open = context.getString(R.string.V1)
        val closed = context.getString(R.string.W1)

        when {
            // This flag refers to today when open and tomorrow when closed (see
            // formatStoreStatus).
            !isOpenToday -> {
                when {
                    !isOpen -> closed
                    else -> open
                }
            }
            else -> {
                // Times here are parsed as HH:mm, while ranges use HH:mm:ss.
                val openingTimeText = formatTime(storeOpeningTime, shortTimeFormat)
                val closingTimeText = formatTime(storeClosingTime, shortTimeFormat)

                context.getString(
                    R.string.c2,
                    when {
                        isOpen -> today
                        else -> tomorrow
                    },
                    openingTimeText,
                    closingTimeText
                )
            }
        }
    } catch (ex: Exception) {
        // Any failure, including a null time, gives this text.
        context.getString(R.string.Z1)
    }

    /**
     * Formats a single range from the opening and the closing time.
     */
    private fun formatOpeningRange(
        storeOpeningTime: String?,
        storeClosingTime: String?
    ): String {
        val from = storeOpeningTime.run { formatTime(this, timeFormat) }
        val to = storeClosingTime.run { formatTime(this, timeFormat) }
        return context.getString(R.string.b2, from, to)
    }

    private fun formatWithBreak(
        storeOpeningHour: StoreOpeningHour,
        storeBreak: StoreBreak
    ): String {
        val firstRange = formatOpeningRange(
            storeOpeningTime = storeOpeningHour.opens,
            storeClosingTime = storeBreak.breakBegins
        )
        val secondRange = formatOpeningRange(
            storeOpeningTime = storeBreak.breakEnds,
            storeClosingTime = storeOpeningHour.closes
        )
        return firstRange + ", " + secondRange
    }

    /*
     * Formats the opening hours as a single range, or as two
     * ranges around the first store break if there is one.
     */
    fun formatOpeningHours(storeOpeningHour: StoreOpeningHour): String = try {
        // Only the first break splits the day; any later breaks are ignored.
        val firstStoreBreak = storeOpeningHour.storeBreaks?.firstOrNull()
        when (firstStoreBreak) {
            null -> formatOpeningRange(storeOpeningHour.opens, storeOpeningHour.closes)
            else -> formatWithBreak(storeOpeningHour, firstStoreBreak)
        }
    } catch (ex: Exception) {
        context.getString(R.string.d2)
    }

    fun formatStoreStatus(
        isOpen: Boolean,
        storeOpeningTimes: OpeningTimes,
    ) = formatOpenStatus(
        isOpen = isOpen,
        isOpenToday = when {
            // isOpen picks the day: today's times when open, tomorrow's otherwise.
            isOpen -> storeOpeningTimes.isOpenToday
            else -> storeOpeningTimes.isOpenTomorrow
        },
        storeOpeningTime = when {
            isOpen -> storeOpeningTimes.openingTimeToday
            else -> storeOpeningTimes.openingTimeTomorrow
        },
        storeClosingTime = when {
            isOpen -> storeOpeningTimes.closingTimeToday
            else -> storeOpeningTimes.closingTimeTomorrow
        },
    )

    companion object
}
