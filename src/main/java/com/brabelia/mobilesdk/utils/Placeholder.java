package com.brabelia.mobilesdk.utils;

/**
 * Final class with no members beyond Java's implicit public constructor.
 */
public final class Placeholder {
}
