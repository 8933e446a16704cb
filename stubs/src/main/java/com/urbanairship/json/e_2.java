// Stand-in for Urban Airship's JsonPredicate under its obfuscated name e_2 (library not served by
// Maven Central): a test on a JSON value that can be written as JSON.
package com.urbanairship.json;

public interface e_2 extends JsonSerializable {
    /** apply */
    boolean a(h_2 value);
}
