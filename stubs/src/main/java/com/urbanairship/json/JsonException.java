// Stand-in for Urban Airship's com.urbanairship.json.JsonException (library not served by Maven Central).
package com.urbanairship.json;

/** Thrown when a JSON value does not hold what the reader needs. */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
