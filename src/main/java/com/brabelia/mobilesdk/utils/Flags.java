package com.brabelia.mobilesdk.utils;

/**
 * Four static mutable switches that start false and are not volatile.
 */
public abstract class Flags {
    public static boolean offlineMode;
    public static boolean debugEnabled;
    public static boolean strict;
    public static boolean verbose;
}
