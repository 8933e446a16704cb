// Stand-in for the obfuscated name of androidx.core.view.ViewCompat used by the product reviews
// screen: v0(view, elevation) is setElevation.
package androidx.core.view;

import android.view.View;

public final class y0_2 {
    private y0_2() {
    }

    public static void v0(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
