package com.brabelia.mobilesdk.surveyengine.managers;

import com.brabelia.mobilesdk.surveyengine.QuestionType;

// Ordinal lookup table for switches over QuestionType.
public abstract class QuestionTypeMapping {
    /**
     * Values start at 1 because 0 marks an ordinal that no case handles.
     */
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType;

    static {
        // A NoSuchFieldError is caught per constant, so one missing at run time leaves its slot 0
        // and class initialization still succeeds.
        int[] switchMap = new int[QuestionType.values().length];
        try {
            switchMap[QuestionType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType.OPEN_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType.SINGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType.MULTI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[QuestionType.NUMERIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$QuestionType = switchMap;
    }
}
