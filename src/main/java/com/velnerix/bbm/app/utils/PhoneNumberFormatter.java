/*
 * Formats a phone number by the conventions of the default locale's country, using Android's
 * PhoneNumberUtils.
 */
package com.velnerix.bbm.app.utils;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

public class PhoneNumberFormatter {

    public static String formatPhoneNumber(String formattedNumber) {
        return PhoneNumberUtils.formatNumber(formattedNumber, Locale.getDefault().getCountry());
    }
}
