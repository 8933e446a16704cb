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

    /**
     * @return Time in whole seconds
     */
    default long currentSeconds() {
        return getTimeMillis() / 1000;
    }

}
