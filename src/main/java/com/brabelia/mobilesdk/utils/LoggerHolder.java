package com.brabelia.mobilesdk.utils;

public abstract class LoggerHolder {
    /**
     * Both holders are created once, when the class is first loaded.
     */
    public static final SdkLogger logger = new SdkLogger();
    public static final WeakRefDelegate defaults;

    static {
        defaults = new WeakRefDelegate(null);
    }
}
