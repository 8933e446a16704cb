/*
 * Converts a length in density-independent pixels to screen pixels.
 */
package com.brabelia.mobilesdk.exts;

import android.util.TypedValue;

import com.brabelia.mobilesdk.BrabeliaSDK;

public abstract class DisplayUtils {

    /**
     * Multiplies dp by the density in the SDK context's display metrics, so 16 dp at density 2.0
     * gives 32 px.
     */
    public static final float dpToPx(float dp) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            BrabeliaSDK.INSTANCE.getAndroidContext().getResources().getDisplayMetrics()
        );
    }
}
