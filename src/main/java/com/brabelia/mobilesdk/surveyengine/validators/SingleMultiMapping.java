/*
 * Maps QuestionType2 ordinals to case numbers, SINGLE to 1 and MULTI to 2, once at class load.
 */
package com.brabelia.mobilesdk.surveyengine.validators;

import com.brabelia.mobilesdk.surveyengine.QuestionType2;

// Ordinal lookup table for switches over QuestionType.
public abstract class SingleMultiMapping {
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType;

    static {
        // All other question types keep 0. Catching NoSuchFieldError lets the table load even if
        // one constant is absent.
        int[] switchMap = new int[QuestionType2.values().length];
        try {
            switchMap[QuestionType2.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType2.MULTI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType = switchMap;
    }
}
