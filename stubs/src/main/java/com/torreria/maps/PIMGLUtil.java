// Stand-in for the in-store map SDK's GL engine helper (com.torreria.maps.PIMGLUtil, part of its
// native GL map engine, not in the tree): only the error-code text that PIMapError appends.
package com.torreria.maps;

public final class PIMGLUtil {

    private PIMGLUtil() {}

    /** The engine's error code as text, appended to an error message. */
    public static String errorIntToString(int errorCode) {
        return " (map engine error " + errorCode + ")";
    }
}
