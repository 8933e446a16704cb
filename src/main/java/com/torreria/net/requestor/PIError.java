package com.torreria.net.requestor;

/** An error of the SDK: a message and, for a failed request, its HTTP response code. */
public class PIError extends Exception {
    public static final int NO_CODE = -1;

    private final int mCode;

    public PIError(String message) {
        this(message, NO_CODE);
    }

    public PIError(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
