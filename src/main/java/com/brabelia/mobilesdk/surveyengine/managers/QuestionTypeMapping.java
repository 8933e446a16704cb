/*
 * Builds, once at class load, a table from QuestionType2 ordinals to case numbers 1 to 6 for INFO,
 * LOOP, OPEN_TEXT, SINGLE, MULTI and NUMERIC.
 */
package com.brabelia.mobilesdk.surveyengine.managers;

import com.brabelia.mobilesdk.surveyengine.QuestionType2;

// Ordinal lookup table for switches over QuestionType.
public abstract class QuestionTypeMapping {
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType;

    static {
        // The table is sized to the enum's value count at run time. Any constant not assigned
        // below keeps 0, a number no listed constant gets. Each catch of NoSuchFieldError lets
        // loading go on if that constant is absent at run time.
        int[] switchMap = new int[QuestionType2.values().length];
        try {
            switchMap[QuestionType2.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType2.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType2.OPEN_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType2.SINGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType2.MULTI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType2.NUMERIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType = switchMap;
    }
}
