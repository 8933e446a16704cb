/*
 * Turns an already inflated product-detail layout into eleven typed child references plus the
 * ConstraintLayout root. Only bind is offered, so the caller inflates the layout itself and passes
 * the root in. bind walks the required IDs one after another, each step nested inside the previous
 * success. It builds the binding only when all eleven were found; otherwise a NullPointerException
 * names the first missing view.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class ProductDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Looked up by ID below the root rather than taken from the root cast, so it is a separate
     * ConstraintLayout from the one getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView countText;

    private ProductDetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView priceText, @NonNull RatingBar ratingBar, @NonNull TextView descriptionText,
            @NonNull TextView statusText, @NonNull TextView labelText, @NonNull ImageView iconImage,
            @NonNull ConstraintLayout cardLayout, @NonNull ImageView thumbImage, @NonNull TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.cardLayout = cardLayout;
        this.thumbImage = thumbImage;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // The eleven lookups run in this order: title, subtitle, price, rating bar, description,
        // status, label, icon, card layout, thumbnail, count. Because id is reassigned before each
        // lookup and never after, it still holds the failing ID when control falls out of the
        // nested ifs. If the first four succeed and the description lookup returns null, the
        // message names the description ID and the remaining six are never searched.
        int id = ViewIds.M1;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.Q2;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.R2;
                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (priceText != null) {
                    id = ViewIds.S2;
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        id = ViewIds.T2;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = ViewIds.U2;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (statusText != null) {
                                id = ViewIds.V2;
                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelText != null) {
                                    id = ViewIds.m3;
                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (iconImage != null) {
                                        id = ViewIds.P3;
                                        // Each lookup result is also cast, so a view of the wrong
                                        // class under a known ID throws ClassCastException here
                                        // rather than the missing-view exception.
                                        ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (cardLayout != null) {
                                            id = ViewIds.Q3;
                                            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (thumbImage != null) {
                                                id = ViewIds.R3;
                                                TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (countText != null) {
                                                    // The root is cast only here, after all children
                                                    // exist, so a root that is not a ConstraintLayout
                                                    // fails last.
                                                    return new ProductDetailBinding(
                                                            (ConstraintLayout) rootView,
                                                            titleText,
                                                            subtitleText,
                                                            priceText,
                                                            ratingBar,
                                                            descriptionText,
                                                            statusText,
                                                            labelText,
                                                            iconImage,
                                                            cardLayout,
                                                            thumbImage,
                                                            countText
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the ID has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
