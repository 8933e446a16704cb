/*
 * Builds, once at class load, a table from StoreErrorPolicy ordinals to case numbers 1 to 3. It
 * then fills a second table for NumberErrorType.
 */
package com.brabelia.mobilesdk.surveyengine.managers;

import com.brabelia.mobilesdk.surveyengine.StoreErrorPolicy;
import com.brabelia.mobilesdk.surveyengine.validators.NumberErrorType;

// Ordinal lookup tables for switches over StoreErrorPolicy and NumberErrorType.
public abstract class StoreActionMapping {
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$StoreErrorPolicy;

    static {
        // Slots for constants not set below stay 0. A constant missing at run time throws
        // NoSuchFieldError, which is caught so the remaining entries still load.
        int[] switchMap = new int[StoreErrorPolicy.values().length];
        try {
            switchMap[StoreErrorPolicy.CONTINUE_WITHOUT_STORING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[StoreErrorPolicy.CONTINUE_AND_STORE_IF_POSSIBLE_OR_ABORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[StoreErrorPolicy.ABORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$StoreErrorPolicy = switchMap;
        // Here case numbers 1, 2 and 3 go to fixed slots 0, 1 and 2 rather than to looked-up
        // ordinals.
        int[] numberErrorSwitchMap = new int[NumberErrorType.values().length];
        try {
            numberErrorSwitchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading NOT_NUMERIC is what can raise NoSuchFieldError, so slot 1 is written only if
            // that constant resolves.
            NumberErrorType notNumeric = NumberErrorType.NOT_NUMERIC;
            numberErrorSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NumberErrorType notNumeric = NumberErrorType.NOT_NUMERIC;
            numberErrorSwitchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
