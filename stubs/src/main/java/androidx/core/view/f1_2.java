// Stand-in for the obfuscated name of androidx.core.view.ViewKt used by util/view/ViewTagsKt:
// a(view) is the view and all its descendants, depth first.
package androidx.core.view;

import android.view.View;

import kotlin.sequences.Sequence;

public final class f1_2 {
    private f1_2() {
    }

    public static Sequence<View> a(View view) {
        return ViewKt.getAllViews(view);
    }
}
