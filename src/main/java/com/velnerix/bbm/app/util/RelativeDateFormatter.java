/*
 * Contract for turning a date into short text relative to the present.
 */
package com.velnerix.bbm.app.util;

import java.util.Date;

public interface RelativeDateFormatter {
	String formatRelativeDate(Date date);
}
