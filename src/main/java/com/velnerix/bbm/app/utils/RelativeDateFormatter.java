/*
 * Turns a past date into a label measured from the injected calendar's current time, choosing a
 * resource string by the whole-day gap: today, one day, a day count up to 31, a fixed label at 32,
 * a month count up to 365, and a general label beyond that.
 */
package com.velnerix.bbm.app.utils;

import android.content.Context;
import android.content.res.Resources;

import com.velnerix.bbm.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Provides formatting for relative dates;
 */
public class RelativeDateFormatter implements DateFormatter {

    private final Resources resources;
    /**
     * Read at every call, its current time is the reference point.
     */
    private final Calendar calendar;

    public RelativeDateFormatter(Context context, Calendar calendar) {
        this.resources = context.getResources();
        this.calendar = calendar;
    }

    @Override
    public String format(Date date) {
        long days_diff = calendar.getTime().getTime() - date.getTime();

        // Truncates, so a gap of 47 hours counts as 1 day.
        final int days = (int) TimeUnit.DAYS.convert(days_diff, TimeUnit.MILLISECONDS);

        // Example: 200 days gives round(2400 / 365.0) = round(6.58) = 7 months.
        int months = (int) Math.round((days * 12) / 365.0);

        // A future date gives a negative gap and an empty result.
        if (days < 0) {
            return "";
        }

        if (days == 0) {
            return resources.getString(R.string.e2);
        }

        if (days == 1) {
            return resources.getString(R.string.o2);
        }

        if (days <= 31) {
            return resources.getString(R.string.h0, Integer.toString(days));
        }

        if (days == 32) {
            return resources.getString(R.string.S0);
        }

        if (days <= 365) {
            return resources.getString(R.string.T0, String.valueOf(months));
        }
        return resources.getString(R.string.n2);
    }
}
