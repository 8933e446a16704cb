package com.brabelia.mobilesdk.utils;

public abstract class LoggerHolder {
    /**
     * Both holders are created once, when the class is first loaded.
     */
    public static final WeakRefDelegate defaults;

    static {
        defaults = new WeakRefDelegate(null);
    }

    // Created after defaults, since each SdkLogger's bridge is delegated to it.
    public static final SdkLogger logger = new SdkLogger();
}
