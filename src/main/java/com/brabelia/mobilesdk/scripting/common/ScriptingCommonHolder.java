/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.brabelia.mobilesdk.scripting.common;

public final class ScriptingCommonHolder {}
