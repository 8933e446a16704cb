/*
 * Wraps the given string in a new VariableInfoJsonParser on every call.
 */
package com.brabelia.mobilesdk.core.framework.extmodules;

public abstract class ExtModuleFactory {
    public static final VariableInfoJsonParser create(String str) {
        return new VariableInfoJsonParser(str);
    }
}
