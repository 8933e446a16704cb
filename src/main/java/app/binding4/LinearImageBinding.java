/*
 * Binds a ConstraintLayout holding a LinearLayout and an ImageView. The root is exposed both
 * through getRoot and as the public rootContainer field.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import res.Ids;

public final class LinearImageBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout contentLayout;

    public final ImageView imageView;

    /**
     * Refers to the same instance as root, because bind passes the cast view twice.
     */
    public final ConstraintLayout rootContainer;

    private final ConstraintLayout root;

    private LinearImageBinding(ConstraintLayout root, LinearLayout contentLayout, ImageView imageView, ConstraintLayout rootContainer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.rootContainer = rootContainer;
    }

    /**
     * Both children must exist. The root is cast only after both are found, so a missing child is
     * reported by its id before a wrong root type could raise ClassCastException.
     */
    public static LinearImageBinding bind(View view) {
        int R = Ids.contentLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R);
        if (linearLayout != null) {
            R = Ids.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R);
            if (imageView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new LinearImageBinding(constraintLayout, linearLayout, imageView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
