/*
 * Turns store opening data into display text: a today-or-tomorrow status line, and one day's hours
 * with an optional break. Every time string goes through formatTime. It parses the string with one
 * of the instance's 24-hour patterns and re-formats it with patterns taken from the app settings.
 * Failures are caught in the public methods and replaced by fixed closed or unavailable texts, so
 * callers get fallback text instead of an exception.
 */
package com.velnerix.bbm.app.util;

import android.content.Context;

import com.velnerix.bbm.AppResources.AppStrings;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.model.OpeningTimes;
import com.velnerix.bbm.app.domain.model.StoreBreak;
import com.velnerix.bbm.app.domain.model.storeOpening.StoreOpeningHour;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StoreOpeningHoursFormatter {

	private final Context context;
	private final AppConfig2 settings;
	private final DateFormat timeFormat;
	private final DateFormat shortTimeFormat;

	public StoreOpeningHoursFormatter(Context context, AppConfig2 settings, Locale locale) {
		this.context = context;
		this.settings = settings;
		// Store-hour times are parsed with seconds and status-line times without, so each input
		// must match its own pattern.
		timeFormat = new SimpleDateFormat("HH:mm:ss", locale);
		shortTimeFormat = new SimpleDateFormat("HH:mm", locale);
	}

	public String formatOpeningTimes(boolean isToday, OpeningTimes openingTimes) {
		// The flag picks the today or tomorrow set of fields before the shared formatting runs.
		final boolean isOpenOnDay = isToday ? openingTimes.isOpenToday() : openingTimes.isOpenTomorrow();
		final String openingTime = isToday ? openingTimes.getOpeningTimeToday() : openingTimes.getOpeningTimeTomorrow();
		final String closingTime = isToday ? openingTimes.getClosingTimeToday() : openingTimes.getClosingTimeTomorrow();
		return formatOpeningStatus(isToday, isOpenOnDay, openingTime, closingTime);
	}

	/**
	 * Only the first break is shown. An empty break list shows the hours without a break; a null
	 * entry or an unparseable time gives the closed text.
	 */
	public String formatStoreHours(StoreOpeningHour storeDayOpeningTimes) {
		try {
			List<StoreBreak> storeBreaks = storeDayOpeningTimes.getStoreBreaks();
			if (storeBreaks != null && !storeBreaks.isEmpty()) {
				StoreBreak storeBreak = storeBreaks.get(0);
				return formatStoreHoursWithBreak(storeDayOpeningTimes, storeBreak);
			} else {
				return context.getString(AppStrings.store_opening_hours, formatTime(storeDayOpeningTimes.getOpens(), timeFormat), formatTime(storeDayOpeningTimes.getCloses(), timeFormat));
			}
		} catch (Exception e) {
			return context.getString(AppStrings.store_opening_times_closed);
		}
	}

	private String formatStoreHoursWithBreak(StoreOpeningHour storeDayOpeningTimes, StoreBreak storeBreak) throws Exception {
		StringBuilder sb = new StringBuilder();
		// The hours are built as two ranges with the same template, joined by a comma: opening to
		// break start, then break end to closing.
		sb.append(context.getString(AppStrings.store_opening_hours, formatTime(storeDayOpeningTimes.getOpens(), timeFormat), formatTime(storeBreak.getBreakBegins(), timeFormat)));
		sb.append(", ");
		sb.append(context.getString(AppStrings.store_opening_hours, formatTime(storeBreak.getBreakEnds(), timeFormat), formatTime(storeDayOpeningTimes.getCloses(), timeFormat)));
		return sb.toString();
	}

	private String formatOpeningStatus(boolean isToday, boolean isOpenOnDay, String openingTime, String closingTime) {
		try {
			String openTodayText = context.getString(AppStrings.store_finder_open_today);
			String openTomorrowText = context.getString(AppStrings.store_finder_open_tomorrow);
			String closedTodayText = context.getString(AppStrings.store_finder_closed_today);
			String closedTomorrowText = context.getString(AppStrings.store_finder_closed_tomorrow);
			// A closed day skips time parsing, so bad or null times only matter when the store is
			// open.
			if (!isOpenOnDay) {
				return isToday ? closedTodayText : closedTomorrowText;
			} else {
				final String openTime = formatTime(openingTime, shortTimeFormat);
				final String closeTime = formatTime(closingTime, shortTimeFormat);

				String timePrefix = isToday ? openTodayText : openTomorrowText;
				return context.getString(AppStrings.store_opening_times, timePrefix, openTime, closeTime);
			}
		} catch (Exception e) {
			// Any parse or lookup failure inside the block gives the unavailable text instead.
			return context.getString(AppStrings.store_finder_opening_times_unavailable);
		}
	}

	private String formatTime(String pubTime, DateFormat dateFormat) throws Exception {
		// Output patterns come from the settings. The English locale keeps the am/pm markers in
		// English whatever the device language.
		DateFormat timeFormatWithAMPM = new SimpleDateFormat(settings.getAmPmTimePattern(), Locale.ENGLISH);
		DateFormat shortHourFormat = new SimpleDateFormat(settings.getRegion(), Locale.ENGLISH);

		String formattedTime;
		// Throws ParseException when the text does not match the pattern; the public methods catch
		// it.
		Date date = dateFormat.parse(pubTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		if (settings.isPaperless()) {
			// With the paperless flag on, times with minutes use the am/pm pattern and whole hours
			// the shorter one. For example, 17:30:00 takes the first and 17:00:00 the second.
			formattedTime = calendar.get(Calendar.MINUTE) > 0 ? (timeFormatWithAMPM.format(date)) : (shortHourFormat.format(date));
		} else {
			formattedTime = shortHourFormat.format(date);
		}

		// Lower-casing turns markers such as PM into pm.
		return formattedTime.toLowerCase();
	}
}
