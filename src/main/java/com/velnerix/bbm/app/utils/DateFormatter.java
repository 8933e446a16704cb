package com.velnerix.bbm.app.utils;

import java.util.Date;

/**
 * Turns a date into display text; implementations choose the wording.
 */
public interface DateFormatter {

    /**
     * Format a date.
     *
     * @param date  Date to format.
     * @return  Formatted date
     */
    String format(Date date);
}
