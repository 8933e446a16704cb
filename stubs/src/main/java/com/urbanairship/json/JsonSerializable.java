// Stand-in for Urban Airship's JsonSerializable (library not served by Maven Central): anything
// that can give itself as a JSON value (h_2); the stand-in map builder wraps such objects.
package com.urbanairship.json;

public interface JsonSerializable {
    /** toJsonValue */
    h_2 m();
}
