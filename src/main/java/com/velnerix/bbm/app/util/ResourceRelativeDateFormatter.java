/*
 * Turns a past date into localised text: today, yesterday, a count of days or months, or years
 * ago. It is measured against the calendar given at construction.
 */
package com.velnerix.bbm.app.util;

import android.content.Context;
import android.content.res.Resources;

import com.velnerix.bbm.AppResources.AppStrings;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ResourceRelativeDateFormatter implements RelativeDateFormatter {
	private final Resources resources;
	private final Calendar now;

	/**
	 * The calendar is kept by reference and read on every call, so all dates are measured from
	 * whatever instant it holds then.
	 */
	public ResourceRelativeDateFormatter(Context context, Calendar now) {
		this.resources = context.getResources();
		this.now = now;
	}

	@Override
	public String formatRelativeDate(Date date) {
        String humanDate;
        long diff = now.getTime().getTime() - date.getTime();
		// The conversion truncates toward zero, so 47 hours counts as 1 day, and a date up to a
		// day in the future still gives 0 and shows today.
		int numberOfDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
		// Approximate months: 45 days gives 45 × 12 / 365.0 ≈ 1.48, which rounds to 1.
		int numberOfMonths = (int) Math.round(numberOfDays * 12 / 365.0);

		if (numberOfDays < 0) {
			humanDate = "";
		} else if (numberOfDays == 0) {
			humanDate = resources.getString(AppStrings.today);
		} else if (numberOfDays == 1) {
			humanDate = resources.getString(AppStrings.yesterday);
        } else if (numberOfDays <= 31) {
			humanDate = resources.getString(AppStrings.days_ago, Integer.toString(numberOfDays));
		} else if (numberOfDays == 32) {
			humanDate = resources.getString(AppStrings.month_ago);
		} else if (numberOfDays <= 365) {
			humanDate = resources.getString(AppStrings.months_ago, String.valueOf(numberOfMonths));
        } else {
			humanDate = resources.getString(AppStrings.years_ago);
		}
        return humanDate;
    }
}
