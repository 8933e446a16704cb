/*
 * Binds a layout whose root LinearLayout holds a button found by ViewIds.actionButton; bind()
 * throws NullPointerException naming that id when the button is absent.
 */
package app.view.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class SingleButtonBinding implements ViewBinding {
    public final Button actionButton;
    public final LinearLayout container;
    private final LinearLayout rootView;

    private SingleButtonBinding(LinearLayout linearLayout, LinearLayout linearLayout2, Button button) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.actionButton = button;
    }

    public static SingleButtonBinding bind(View view) {
        // The root is cast first, so a non-LinearLayout view throws ClassCastException before any
        // lookup.
        LinearLayout linearLayout = (LinearLayout) view;
        int resourceId;
        resourceId = ViewIds.actionButton;
        Button button = (Button) ViewBindings.findChildViewById(view, resourceId);
        if (button != null) {
            // The root is passed twice, so container and getRoot() are the same LinearLayout.
            return new SingleButtonBinding(linearLayout, linearLayout, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
