// Stand-in for the obfuscated name of androidx.core.view.ViewGroupKt used by util/view/ViewTagsKt:
// a(group) is the group's children.
package androidx.core.view;

import android.view.View;
import android.view.ViewGroup;

import kotlin.sequences.Sequence;

public final class e1_2 {
    private e1_2() {
    }

    public static Sequence<View> a(ViewGroup group) {
        return ViewGroupKt.getChildren(group);
    }
}
