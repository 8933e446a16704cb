/*
 * Wraps a view that is itself a TextView and has no looked-up children: bind rejects null with the
 * message rootView, then casts, and getRoot returns that TextView.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public final class TextBinding implements androidx.viewbinding.ViewBinding {

    private final TextView root;

    private TextBinding(TextView root) {
        this.root = root;
    }

    public static TextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new TextBinding((TextView) view);
    }

    @Override
    public final TextView getRoot() {
        return this.root;
    }
}
