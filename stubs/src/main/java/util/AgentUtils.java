// Stand-in for the Dynatrace agent's (unserved) AgentUtils: debug logging, URL-encoding of query
// values and truncation of names.
package util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class AgentUtils {
    private AgentUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** URL-encodes a query value as UTF-8; null gives null. */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first maxLength characters of value; null gives null. */
    public static String truncate(String value, int maxLength) {
        if (value == null || value.length() <= maxLength) {
            return value;
        }
        return value.substring(0, maxLength);
    }
}
