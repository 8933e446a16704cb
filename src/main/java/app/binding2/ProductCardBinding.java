/*
 * Binds a ConstraintLayout card with two guidelines, a leading image, a trailing image and a
 * title, either on an existing view or after inflating the product card layout. bind requires all
 * five children, checking the guidelines first, then the images, then the title, and throws naming
 * the first one missing. inflate always inflates unattached, adds the view to parent only when
 * asked, and then hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.LayoutIds;
import basketui.ViewIds;

public final class ProductCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Guidelines are views in the hierarchy, so they are looked up and required like any other
     * child.
     */
    public final Guideline endGuide;
    public final Guideline startGuide;
    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final TextView titleText;

    private ProductCardBinding(ConstraintLayout rootView, Guideline endGuide, Guideline startGuide,
            ImageView leadingImage, ImageView trailingImage, TextView titleText) {
        this.rootView = rootView;
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.titleText = titleText;
    }

    /**
     * For example, if both guidelines and the leading image exist but the trailing image is
     * absent, id holds trailingImage when the fall-through builds the message, and the title is
     * never searched for.
     */
    public static ProductCardBinding bind(View view) {
        int id = ViewIds.endGuide;
        Guideline endGuide = ViewBindings.findChildViewById(view, id);
        if (endGuide != null) {
            id = ViewIds.startGuide;
            Guideline startGuide = ViewBindings.findChildViewById(view, id);
            if (startGuide != null) {
                id = ViewIds.leadingImage;
                ImageView leadingImage = ViewBindings.findChildViewById(view, id);
                if (leadingImage != null) {
                    id = ViewIds.trailingImage;
                    ImageView trailingImage = ViewBindings.findChildViewById(view, id);
                    if (trailingImage != null) {
                        // The field is titleText, but the id looked up is cardTitle.
                        id = ViewIds.cardTitle;
                        TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            return new ProductCardBinding((ConstraintLayout) view, endGuide, startGuide, leadingImage,
                                    trailingImage, titleText);
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.productCard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
