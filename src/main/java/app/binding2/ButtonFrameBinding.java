/*
 * Binds a FrameLayout that holds one required action button, exposing both the button and the
 * frame itself.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;

public final class ButtonFrameBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button actionButton;
    /**
     * Same object as the root, since bind passes the cast view for both.
     */
    public final FrameLayout contentLayout;

    private ButtonFrameBinding(FrameLayout rootView, Button actionButton, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    /**
     * With a single child there is no nesting, so the check and the throw happen right away. The
     * root is cast to FrameLayout only after the button is found.
     */
    public static ButtonFrameBinding bind(View view) {
        int id = ViewIds.actionButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout contentLayout = (FrameLayout) view;
        return new ButtonFrameBinding(contentLayout, actionButton, contentLayout);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
