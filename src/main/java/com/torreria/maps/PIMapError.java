/*
 * Checked exception tagged with a Kind, MAP_FEATURE or ROUTE; the static factories build its
 * message by appending either the text for a numeric error code or a runtime exception's message
 * to the given prefix.
 */
package com.torreria.maps;

public class PIMapError extends Exception {

    private final Kind mKind;

    public static PIMapError generateError(Kind kind, String message){
        return new PIMapError(message, kind);
    }

    public static PIMapError generateError(Kind kind, String message, int errorCode){
        return new PIMapError(message + PIMGLUtil.errorIntToString(errorCode), kind);
    }

    public static PIMapError generateError(Kind kind, String message, RuntimeException e){
        // No separator is inserted between the prefix and the exception text, and a null exception
        // message appends the literal "null".
        return new PIMapError(message + e.getMessage(), kind);
    }

    PIMapError(String detailMessage, Kind kind) {
        super(detailMessage);
        mKind = kind;
    }

    public Kind getKind() {
        return mKind;
    }

    public enum Kind {
        MAP_FEATURE, ROUTE
    }
}
