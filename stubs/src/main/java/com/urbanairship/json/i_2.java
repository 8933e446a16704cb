// Stand-in for Urban Airship's ValueMatcher under its obfuscated name i_2 (library not served by
// Maven Central): subclasses test one JSON value in c(value, ignoreCase).
package com.urbanairship.json;

public abstract class i_2 implements JsonSerializable {

    /** apply: a null value is tested as the JSON null value. */
    public boolean a(JsonSerializable value) {
        return b(value, false);
    }

    /** apply with the ignore-case flag. */
    public boolean b(JsonSerializable value, boolean ignoreCase) {
        h_2 v = value == null ? h_2.b : value.m();
        return c(v == null ? h_2.b : v, ignoreCase);
    }

    protected abstract boolean c(h_2 actualValue, boolean ignoreCase);
}
