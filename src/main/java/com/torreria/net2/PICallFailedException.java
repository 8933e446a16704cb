package com.torreria.net2;

/** A request reached the server, but the response was not a success (e.g. 404, 500). */
public class PICallFailedException extends Exception {
    private final int code;
    private final String errorBody;

    public PICallFailedException(int code, String errorBody) {
        super("Call failed with response code " + code + (errorBody != null ? ": " + errorBody : ""));
        this.code = code;
        this.errorBody = errorBody;
    }

    public int getCode() {
        return code;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
