/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package com.brabelia.mobilesdk.exts;

public abstract class ExtensionsBase {}
