/*
 * Gives typed access to a MotionLayout-rooted layout, its frame container and a divider view.
 * inflate creates the tree detached, optionally adds it to parent and then binds it. bind requires
 * both children and reports the first missing one through a NullPointerException with its resource
 * name. getRoot() and motionView return the same MotionLayout object.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class MotionBinding implements ViewBinding {
    @NonNull
    private final MotionLayout root;

    @NonNull
    public final MotionLayout motionView;

    @NonNull
    public final FrameLayout frameView;

    @NonNull
    public final View divider;

    private MotionBinding(@NonNull MotionLayout root, @NonNull FrameLayout frameView, @NonNull View divider,
            @NonNull MotionLayout motionView) {
        this.root = root;
        this.frameView = frameView;
        this.divider = divider;
        this.motionView = motionView;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static MotionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds2.v, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MotionBinding bind(@NonNull View rootView) {
        int id = ViewIds.G0;
        FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameView != null) {
            id = ViewIds.H0;
            // The divider is kept as a plain View with no cast, so any view type under that ID is
            // accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // The MotionLayout cast runs last, so it fails with ClassCastException only when
                // both children exist.
                MotionLayout motionView = (MotionLayout) rootView;
                return new MotionBinding(motionView, frameView, divider, motionView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
