package com.solraren.android.common.utils.string;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.features.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Strings
{

    public static final String UTF_8 = "UTF-8";
    private static final @NonNull Logger LOGGER = new Logger("Strings");

    /**
     * Return true if the char sequence is null or empty
     *
     * @param s CharSequence to check
     * @return True if charSequence is null or empty
     */
    public static boolean isNullOrEmpty(CharSequence s)
    {
        return s == null || s.length() == 0;
    }

    /**
     * Return true if the string is null or empty
     *
     * @param s String to check
     * @return True if string is null or empty
     */
    public static boolean isNullOrEmpty(String s)
    {
        return s == null || s.isEmpty();
    }


    /**
     * Capitalize first transform the first beginning character to uppercase
     *
     * @param input String the input string
     * @return String with the first character to uppercase
     */
    public static @NonNull String capitalizeFirstLetter(String input)
    {
        String capitalizedString = input;

        char[] propertyNameArray = input.toCharArray();
        if (propertyNameArray.length > 0)
        {
            char c = propertyNameArray[0];
            // Only a lowercase first character is changed; otherwise the same string is returned.
            // A null input throws.
            if (Character.isLowerCase(c))
            {
                propertyNameArray[0] = Character.toUpperCase(c);
                capitalizedString = String.valueOf(propertyNameArray);
            }
        }
        return capitalizedString;
    }

    /**
     * Transforms null to null or empty string to null
     *
     * @param string String
     * @return null or string
     */
    public static @Nullable String emptyToNull(String string)
    {
        return isNullOrEmpty(string) ? null : string;
    }

    /**
     * URL-encodes the String using UTF-8
     *
     * @param value String
     * @return The URL-encoded value, the input itself if null or empty, null if an error occurred
     */
    public static String encode(String value)
    {
        String encodedValue = value;
        // Null and empty input are returned unchanged, so a null result can also come from a
        // failed encoding.
        if (!isNullOrEmpty(value))
        {
            try
            {
                // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c", with the space
                // turned into "+" rather than "%20".
                encodedValue = URLEncoder.encode(value, UTF_8);
            }
            catch (UnsupportedEncodingException e)
            {
                encodedValue = null;
                LOGGER.w(e, "Failed to encode sting to UTF, exception : ");
            }
        }
        return encodedValue;
    }

    public static boolean isBoolean(String value) {
        // The match is case-sensitive: "TRUE" and null both return false.
        return ("true".equals(value) || "false".equals(value));
    }

    public static boolean isInteger(String value) {
        // isDigitsOnly returns true for an empty string, so the emptiness check is what rejects
        // "". Signs and separators fail, so "-5" and "1.0" are not integers.
        return (TextUtils.isDigitsOnly(value) && !value.isEmpty());
    }

    private Strings()
    {

    }

    @NonNull
    public static String nullToEmpty(String value) {
        if (value == null) {
            return "";
        } else {
            return value;
        }

    }

}
