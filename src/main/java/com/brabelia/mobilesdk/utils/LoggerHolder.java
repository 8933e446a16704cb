package com.brabelia.mobilesdk.utils;

public abstract class LoggerHolder {
    /**
     * Both holders are created once, when the class is first loaded.
     */
    public static final SdkLog logger = new SdkLog();
    public static final WeakRefDelegate defaults;

    static {
        defaults = new WeakRefDelegate(null);
    }
}
