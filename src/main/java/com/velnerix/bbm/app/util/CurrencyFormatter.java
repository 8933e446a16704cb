package com.velnerix.bbm.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyFormatter
{
	/**
	 * Shared by every caller; null means the device's default locale.
	 */
	public static Locale locale;

	/**
	 * Formats the amount as currency in {@link #locale}, or the default locale if it is not set.
	 * Optionally omits the part after the decimal point for whole amounts.
	 * Falls back to GBP if the currency code is not recognised.
	 * <p>
	 * @return String format of the currency
	 */

	public static String formatCurrency(String currencyCode, Double value)
	{
		return formatCurrencyInternal(currencyCode, value, true);
	}

	public static String formatCurrencyFixed(String currencyCode, Double value)
	{
		return formatCurrencyInternal(currencyCode, value, false);
	}

	private static String formatCurrencyInternal(String currencyCode, Double value, boolean allowWholeNumberOptimisation)
	{
    	NumberFormat format;
		if (locale != null) {
			format = DecimalFormat.getCurrencyInstance(locale);
		} else {
			format = DecimalFormat.getCurrencyInstance();
		}
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);

		// Rounding first makes 2.999 become 3.00, so formatCurrency prints it with no decimals;
		// setting the maximum to 0 also lowers the minimum of 2.
		value = roundTo(value, 2);

		if (allowWholeNumberOptimisation && Math.abs(value - Math.round(value)) <= 0)
		{
			format.setMaximumFractionDigits(0);
		}

		try
		{
			Currency currency = Currency.getInstance(currencyCode);
			format.setCurrency(currency);
		}
		catch (Exception e)
		{
			// Unknown or null currency codes both end up here.
			Currency currency = Currency.getInstance("GBP");
			format.setCurrency(currency);
		}

		return format.format(value);
	}

	/**
	 * Converts value to BigDecimal and rounds half up to the given number of decimal places.
	 * <p>
	 * @return the rounded value as a double
	 */
	private static double roundTo(double value, int precision)
	{
		if (precision < 0)
		{
			throw new IllegalArgumentException();
		}
		// new BigDecimal(double) keeps the exact binary value, so 1.005 is just below 1.005 and
		// rounds to 1.00, not 1.01.
		BigDecimal bigDecimal = new BigDecimal(value);
		return bigDecimal.setScale(precision, RoundingMode.HALF_UP).doubleValue();
	}
}
