/*
 * Binds a spinner layout whose LinearLayout root is exposed both as the root and as container,
 * plus a spinner and a label found by id. inflate creates the tree unattached and passes it to
 * bind. bind throws NullPointerException naming the first child it could not find.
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

public final class SpinnerBinding implements ViewBinding {

    public final AppCompatSpinner spinner;

    private final LinearLayout rootLayout;

    public final LinearLayout container;

    public final TextView label;

    private SpinnerBinding(LinearLayout rootLayout, AppCompatSpinner spinner, LinearLayout container, TextView label) {
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.container = container;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static SpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes this call return the layout root. addView then attaches it on
        // request, so parent must be non-null in that case.
        View root = inflater.inflate(LayoutIds.spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpinnerBinding bind(View rootView) {
        int id = ViewIds.spinner;
        AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
        if (spinner != null) {
            // container is the root itself, obtained by a cast, so it needs no lookup and cannot
            // be missing. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;
            id = ViewIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                return new SpinnerBinding((LinearLayout) rootView, spinner, container, label);
            }
        }
        // id names the lookup that failed: the spinner's id if the spinner was absent, otherwise
        // the label's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
