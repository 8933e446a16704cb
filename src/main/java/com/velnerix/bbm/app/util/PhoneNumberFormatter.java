/*
 * Formats a phone number for display. From Lollipop on, the default locale's country picks the
 * numbering region; before that the one-argument form is used.
 */
package com.velnerix.bbm.app.util;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import java.util.Locale;

public class PhoneNumberFormatter {

	@SuppressWarnings("deprecation")
	public static String formatPhoneNumber(String readWriteNumber) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
				PhoneNumberUtils.formatNumber(readWriteNumber, Locale.getDefault().getCountry()) :
				PhoneNumberUtils.formatNumber(readWriteNumber);
	}
}
