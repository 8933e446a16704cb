package com.velnerix.bbm.app.utils;

import java.util.Calendar;

/**
 * Source of the current time; implementations decide which clock backs it.
 */
public interface Clock {

    /**
     * @return Time in milliseconds
     */
    long getTimeMillis();

    Calendar getCalendar();

}
