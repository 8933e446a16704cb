/*
 * Binds a LinearLayout root to its two buttons and its MaterialEditText child, so callers get
 * typed, non-null fields instead of repeated lookups. bind resolves each child by id, and both
 * getRoot and container hand back the root view.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.ViewIds;
import com.velnerix.bbm.app.view.MaterialEditText;

public final class FacetActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final MaterialEditText editor;

    /**
     * Not looked up: it is the root itself, so it is always the same object as rootView.
     */
    @NonNull
    public final LinearLayout container;

    private FacetActionsBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull MaterialEditText editor, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.editor = editor;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetActionsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, and the first null leaves this labeled
        // block, so the exception below names that view; a missing secondary button reports
        // ViewIds.secondaryButton.
        missingId: {
            id = ViewIds.primaryButton;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = ViewIds.secondaryButton;
                Button secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = ViewIds.actionsEditor;
                    MaterialEditText editor = ViewBindings.findChildViewById(rootView, id);
                    if (editor != null) {
                        // findChildViewById searches only below the root, so the root is taken by
                        // cast instead; a wrong root type throws ClassCastException only after
                        // every child was found.
                        LinearLayout container = (LinearLayout) rootView;

                        return new FacetActionsBinding((LinearLayout) rootView, firstButton, secondButton, editor, container);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
