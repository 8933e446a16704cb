package com.velnerix.bbm.app.utils

import com.velnerix.bbm.app.utils.StoreRegion.BQUK
import com.velnerix.bbm.app.utils.StoreRegion.CAFR
import com.velnerix.bbm.app.utils.StoreRegion.CAPL
import app.config2.AccountSettings
import app.config2.resolveRegion
import logging.Logger2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date utility that handles parsing of system's server date and formatting the date to
 * different requested formats.
 * Note: Must be injected into the app since it needs the appConfig for the different client.
 */
class DateFormatter2(
    parsingLocale: Locale,
    private val displayLocale: Locale,
    private val appConfig: AccountSettings,
    private val dateTimeProvider: Clock
) {

    /**
     * These formatters are shared across calls and SimpleDateFormat keeps mutable state, so one
     * instance must not be used from several threads at once.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", parsingLocale)
    private val birthDateFormat = SimpleDateFormat("yyyy-MM-dd", parsingLocale)
    /**
     * The 'Z' is a quoted literal, so this parses in the device's default time zone, not UTC.
     */
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", parsingLocale)
    /**
     * The same pattern as isoFormat, but read as UTC; the same string can give a different instant
     * than isoFormat.
     */
    private val isoUtcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", parsingLocale).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * The pattern comes from appConfig.amPmTimePattern; an invalid pattern throws
     * IllegalArgumentException when this class is built.
     */
    private val configuredFormat = SimpleDateFormat(appConfig.amPmTimePattern, displayLocale)
    private val shortDateFormat = SimpleDateFormat("dd/MM/yy", displayLocale)
    private val dayMonthFormat = SimpleDateFormat("d MMM", displayLocale)
    /**
     * The region comes from appConfig.tenantId; unknown values resolve to BQUK.
     */
    private val regionalDateFormat = SimpleDateFormat(
        when (StoreRegion.fromRawValue(appConfig.tenantId)) {
            // appConfig.storeId is appended unquoted, so its text is read as pattern letters after
            // the quoted word.
            BQUK, CAFR -> "d MMM yyy 'at' ${appConfig.storeId}"
            CAPL -> "dd.MM.yyyy 'o' ${appConfig.storeId}"
        },
        displayLocale,
    )
    private val dotDateFormat = SimpleDateFormat("dd.MM.yyyy", displayLocale)
    /**
     * appConfig.storeId is used here as a whole pattern.
     */
    private val rangeDateFormat = SimpleDateFormat(appConfig.storeId, displayLocale)
    private val longDateFormat = SimpleDateFormat("d LLLL yyyy", displayLocale)
    private val weekdayDateFormat = SimpleDateFormat("EEE d MMM yyyy", displayLocale)
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", displayLocale)
    private val dateOnlyFormat = SimpleDateFormat("yyyy-MM-dd", displayLocale)

    /**
     * Function as a system date parser so that we can standardize the date values during conversions.
     * Date syntax is based on the ISO 8601 standard and is yyyy-MM-dd.
     *
     * @param formattedDate String object containing the date.
     * @return Date object representing date, or null if it cannot be parsed.
     */
    fun parseBirthDate(formattedDate: String?): Date? {
        // Null or unparsable input, including a null that makes parse throw, is caught and logged,
        // and gives null.
        return try {
            birthDateFormat.parse(formattedDate)
        } catch (ex: Exception) {
            Logger2.error(ex.message, "Exception during birth date parsing!")
            null
        }
    }

    /**
     * Return the date format based on system's date syntax.
     *
     * @param date        Date object to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatBirthDate(date: Date?) = date?.let(birthDateFormat::format)

    /**
     * Return the date in a long form. For example, 19 April 2018.
     *
     * @param birthDate   Date object to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatLongDate(birthDate: Date): String = longDateFormat.format(birthDate)

    /**
     * Return a date in the app.wishlist.MM.yyyy format. For example, 14.03.2018
     * Note: the input is an iso date
     *
     * @param isoDate     String object containing the date to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatDotDate(isoDate: String?) = isoDate?.let {
        // Only null input gives null; an unparsable string throws ParseException to the caller.
        val date = isoFormat.parse(it)
        dotDateFormat.format(date)
    }

    /**
     * Return a date depending on the format used in the current region.
     * Note: the input is an iso date in UTC
     *
     * @param isoDate     String object containing the date to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatRegionalDate(isoDate: String?) = isoDate?.let {
        // Parsed as UTC, unlike the other ISO inputs.
        val date = isoUtcFormat.parse(it)
        regionalDateFormat.format(date)
    }

    /**
     * Return a date in the binding format. For example: 01/12/19
     * Note: the input is an iso date
     *
     * @param isoDate     String object containing the date to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatShortDate(isoDate: String?): String? = isoDate?.let {
        val date = isoFormat.parse(it)
        // This return leaves formatShortDate itself, with the same result as ending the lambda.
        return shortDateFormat.format(date)
    }

    /**
     * Returns a String object representing the specified Date in the yyyy-MM-dd format.
     *
     * @param date A [Date].
     * @return The formatted date as a String object.
     */
    fun formatIsoDate(date: Date): String = dateOnlyFormat.format(date)

    /**
     * For example, 3 Ene
     * Note: the input is an iso date
     *
     * @param isoDate     String object containing the date to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatDayMonth(isoDate: String?) = isoDate?.let {
        val date = isoFormat.parse(it)
        dayMonthFormat.format(date)
    }

    /**
     * Function for formatting a date based on system's configurable date format, if there is a displayable date.
     * Note: the input is an iso date
     *
     * @param isoDate     String object containing the date to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatConfiguredDate(isoDate: String?) = isoDate?.let {
        val date = isoFormat.parse(it)
        configuredFormat.format(date)
    }

    /**
     * Return a date/time in the yyyy-MM-dd HH:mm:ss format
     */
    fun formatDateTime(date: Date): String = dateTimeFormat.format(date)

    /**
     * Return a date in the weekday format of the current region. For example, Mon 3rd Oct.
     *
     * @param date        String object containing the iso date to be formatted.
     * @return The formatted date as a String object.
     */
    fun formatWeekdayDate(date: String?) = date?.let {
        // Unparsable input throws ParseException rather than giving null.
        isoFormat.parse(it)?.let(::formatDayOfWeek) ?: return null
    }

    /**
     * Return a date/time in the Product Details format: dd/MM/yy '-' time format
     *
     * @param purchaseTimeResponse String object containing the time, example(14:09:00)
     * @param purchaseDateResponse String object containing the date, example (2017-10-08)
     * @return The formatted date/time as a String object.
     */
    fun formatPurchaseDateTime(purchaseTimeResponse: String, purchaseDateResponse: String): String {
        // Parsing time alone gives that time on 1 Jan 1970, so only the time fields are
        // meaningful.
        val parsedTime = timeFormat.parse(purchaseTimeResponse)
        val parseDate = birthDateFormat.parse(purchaseDateResponse)

        val date = shortDateFormat.format(parseDate)
        // The time is rendered with the configured pattern, e.g. "14:09:00" and "2017-10-08" give
        // "08/10/17 - " followed by the configured time.
        val time = configuredFormat.format(parsedTime)
        return "$date - $time"
    }

    /**
     * Returns the formatted date range: the app.wishlist.MM.yyyy date of [from],
     * followed by [from] and [to] in the configured range format, separated by " - ".
     *
     * @param from input date string in iso format.
     * @param to input date string in iso format.
     */
    fun formatDateRange(from: String?, to: String?): String {
        // A null or unparsable bound throws. Example: from 2018-03-14 gives "14.03.2018, "
        // followed by both bounds in the range format.
        val fromDate = isoFormat.parse(from)
        val toDate = isoFormat.parse(to)
        return "${dotDateFormat.format(fromDate)}, " +
            "${rangeDateFormat.format(fromDate)} - ${rangeDateFormat.format(toDate)}"
    }

    /**
     * Parses the opening time in the yyyy-MM-dd format.
     */
    @Throws(ParseException::class)
    fun parseOpeningTime(openingTime: String): Date = birthDateFormat.parse(openingTime)

    /**
     * Return the weekday format of the opening time. For example, Mon 3 Oct 2022.
     */
    fun formatWeekdayLong(openingTime: Date): String = weekdayDateFormat.format(openingTime)

    private fun formatDayOfWeek(date: Date): String {
        // The region here comes from resolveRegion, not from StoreRegion.fromRawValue.
        return when (appConfig.resolveRegion()) {
            BQUK -> {
                val day = date.ordinalSuffix()
                // The pattern is built per call because the suffix depends on the day; quoting it
                // keeps the letters literal, e.g. 3 Oct gives "Mon 3rd Oct".
                val sdf = SimpleDateFormat("EEE d'$day' MMM", displayLocale)
                sdf.format(date)
            }
            CAFR, CAPL -> {
                val sdf = SimpleDateFormat("EEE d MMM", displayLocale)
                sdf.format(date)
            }
        }
    }

    /**
     * Returns the ordinal suffix for the day of the month of this date.
     */
    private fun Date.ordinalSuffix(): String {
        // The day of the month is read from the provider's calendar, so its time zone decides the
        // day.
        val calendar = dateTimeProvider.calendar.apply { time = this@ordinalSuffix }
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return when {
            // 11, 12 and 13 fall through to "th".
            day == 1 || day == 21 || day == 31 -> "st"
            day == 2 || day == 22 -> "nd"
            day == 3 || day == 23 -> "rd"
            else -> "th"
        }
    }

    companion object
}
