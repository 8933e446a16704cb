// Stand-in for the Dynatrace Android agent (not served by Maven Central): the capture switch under its obfuscated name p_2: a() tells whether events are captured.
package com.dynatrace.android.agent;

public final class p_2 {
    private static volatile boolean capturing = true;

    private p_2() {
    }

    /** isCapturing */
    public static boolean a() {
        return capturing;
    }

    public static void setCapturing(boolean on) {
        capturing = on;
    }
}
