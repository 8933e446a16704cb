/*
 * Wraps a layout whose root is a single TextView; bind rejects null with a NullPointerException
 * carrying "rootView" and casts, throwing ClassCastException for any other view type.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private SimpleTextBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SimpleTextBinding((TextView) rootView);
    }
}
