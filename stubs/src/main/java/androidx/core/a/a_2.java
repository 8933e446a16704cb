// Stand-in for the obfuscated name of androidx.core.content.ContextCompat used by the in-store map
// SDK's location providers and analytics: a(context, permission) is checkSelfPermission.
package androidx.core.a;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
