// Stand-in for the obfuscated view-binding helper (`b1.b_2.a(view, id)`); it hands on to
// androidx.viewbinding.ViewBindings.findChildViewById.
package b1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class b_2 {

    private b_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
