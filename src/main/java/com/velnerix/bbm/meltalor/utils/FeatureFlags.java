/*
 * Declares flag lookups: a suspending fetch of a Boolean, plus two synchronous checks.
 */
package com.velnerix.bbm.meltalor.utils;

import kotlin.coroutines.Continuation;

public interface FeatureFlags {
    Object fetchFlagValue(String flag, Continuation<? super Boolean> continuation);

    boolean hasFlag(String flag);

    boolean isFlagEnabled(String flag);
}
