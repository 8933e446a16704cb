/*
 * Maps DirectiveType ordinals to case numbers, ALLOW_BACK_BUTTON to 1 and NO_BACK_BUTTON to 2,
 * once at class load.
 */
package com.brabelia.mobilesdk.surveyengine.runner.stateaction;

import com.brabelia.mobilesdk.surveyengine.DirectiveType;

// Ordinal lookup table for switches over BackButtonMode.
public abstract class BackButtonMapping {
    public static final int[] $SwitchMap$com$brabelia$mobilesdk$surveyengine$BackButtonMode;

    static {
        // Sized to every DirectiveType value. All other directives stay 0, and a constant absent
        // at run time is skipped.
        int[] switchMap = new int[DirectiveType.values().length];
        try {
            switchMap[DirectiveType.ALLOW_BACK_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[DirectiveType.NO_BACK_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brabelia$mobilesdk$surveyengine$BackButtonMode = switchMap;
    }
}
