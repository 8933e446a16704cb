/*
 * Binds the scanner controls' two text views under a LinearLayout root: bind finds both by id and
 * builds the binding, or throws an exception that names the first id it could not find.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * The barcode scanner's controls section (BarcodeScanBinding.controlsSection): the "looking for
 * your item" line and the progress text the scanner screen shows in turn.
 */
public final class ControlsBinding implements androidx.viewbinding.ViewBinding {

    public final TextView lookingForItemView;

    public final TextView progressTextView;

    private final LinearLayout root;

    private ControlsBinding(LinearLayout root, TextView lookingForItemView, TextView progressTextView) {
        this.root = root;
        this.lookingForItemView = lookingForItemView;
        this.progressTextView = progressTextView;
    }

    /**
     * id is overwritten before each lookup, so the final throw reports the one that failed: if
     * lookingForItemView is found but progressTextView is not, the message names progressTextView.
     */
    public static ControlsBinding bind(View view) {
        int id = com.velnerix.bbm.R.id.lookingForItemView;
        TextView lookingForItemView = ViewBindings.findChildViewById(view, id);
        if (lookingForItemView != null) {
            id = com.velnerix.bbm.R.id.progressTextView;
            TextView progressTextView = ViewBindings.findChildViewById(view, id);
            if (progressTextView != null) {
                // The root itself must be a LinearLayout; a root of any other type throws
                // ClassCastException here, only after both children were found.
                return new ControlsBinding((LinearLayout) view, lookingForItemView, progressTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
