/*
 * Binds a ConstraintLayout holding a floating action button and its text label. Both are looked up
 * by id, and bind fails fast if either is absent.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class FabBinding implements androidx.viewbinding.ViewBinding {

    public final FloatingActionButton fabButton;

    public final TextView labelView;

    private final ConstraintLayout root;

    private FabBinding(ConstraintLayout root, FloatingActionButton fabButton, TextView labelView) {
        this.root = root;
        this.fabButton = fabButton;
        this.labelView = labelView;
    }

    public static FabBinding bind(View view) {
        // R follows each step, so the throw names fabLabel when only the label is missing and
        // fabButton otherwise; the label is never searched if the button is absent.
        int R = Ids.fabButton;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R);
        if (floatingActionButton != null) {
            R = Ids.fabLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R);
            if (textView != null) {
                // The root is cast after both lookups, so a wrong root type shows up as
                // ClassCastException only when both children exist.
                return new FabBinding((ConstraintLayout) view, floatingActionButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
