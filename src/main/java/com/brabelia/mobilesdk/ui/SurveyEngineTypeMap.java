/*
 * Builds, once at class load, a table indexed by QuestionType2 ordinal whose values are case
 * numbers 1 to 4; a constant that is not listed keeps slot value 0.
 */
package com.brabelia.mobilesdk.ui;

import com.brabelia.mobilesdk.surveyengine.QuestionType2;

public abstract class SurveyEngineTypeMap {
    // Maps question type ordinals to switch case indices
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType;

    static {
        int[] mapping = new int[QuestionType2.values().length];
        // Each entry has its own guard, so a missing constant skips only its slot: if NUMERIC were
        // absent, the others would still get 1, 3 and 4.
        try {
            mapping[QuestionType2.OPEN_TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[QuestionType2.NUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[QuestionType2.SINGLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[QuestionType2.MULTI.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType = mapping;
    }
}
