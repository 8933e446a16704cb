/*
 * Maps BlockType ordinals to case numbers, START to 1 and END to 2, once at class load.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stacks;

import com.brabelia.mobilesdk.surveyengine.BlockType;

// Ordinal lookup table for switches over BlockBoundary.
public abstract class StackTypeMapping {
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$BlockBoundary;

    static {
        // Other constants keep 0. A constant missing at run time is skipped by its
        // NoSuchFieldError catch.
        int[] switchMap = new int[BlockType.values().length];
        try {
            switchMap[BlockType.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[BlockType.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$BlockBoundary = switchMap;
    }
}
