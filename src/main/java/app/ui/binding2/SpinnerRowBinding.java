/*
 * Binds the spinner row layout, a LinearLayout root that also serves as container, with a spinner
 * and a label resolved by id. inflate passes a freshly inflated root to bind, and bind either
 * returns the binding or throws NullPointerException naming the missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class SpinnerRowBinding implements ViewBinding {

    public final AppCompatSpinner spinner;

    private final LinearLayout rootLayout;

    public final LinearLayout container;

    public final TextView label;

    private SpinnerRowBinding(LinearLayout rootLayout, AppCompatSpinner spinner, LinearLayout container, TextView label) {
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.container = container;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static SpinnerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the returned view is its own root. The
        // manual addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.spinnerRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinnerRowBinding bind(View rootView) {
        int id = ViewIds.spinner;
        AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
        if (spinner != null) {
            // This cast reuses the root as container without searching for it. It fails with
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;
            id = ViewIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new SpinnerRowBinding((LinearLayout) rootView, spinner, container, label);
            }
        }
        // The spinner is checked first, so if both children are missing the spinner's id is the
        // one reported.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
