/*
 * Wraps a ConstraintLayout that has no required children: bind null-checks and casts the view, and
 * the same instance serves as both container and getRoot.
 */
package app.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

public final class ContainerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout container;

    private final ConstraintLayout root;

    private ContainerBinding(ConstraintLayout root, ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }

    public static ContainerBinding bind(View view) {
        // A null view fails here with the message rootView rather than at the cast.
        Objects.requireNonNull(view, "rootView");
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        return new ContainerBinding(constraintLayout, constraintLayout);
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
