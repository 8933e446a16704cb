/*
 * Binds a LinearLayout header holding a title and an action button; bind looks up both by id and
 * exposes the root twice, as getRoot and as container.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.ViewIds;

public final class FacetHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, obtained by cast rather than lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button actionButton;

    private FacetHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView titleText, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast first, before any lookup, so a root of the wrong type throws ClassCastException
            // whether the children exist or are missing.
            LinearLayout container = (LinearLayout) rootView;

            id = ViewIds.headerTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.headerActionButton;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    return new FacetHeaderBinding((LinearLayout) rootView, container, titleText, actionButton);
                }
            }
        }
        // id holds headerTitle or headerActionButton, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
