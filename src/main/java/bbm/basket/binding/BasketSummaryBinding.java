/*
 * View binding for the basket summary block: a ConstraintLayout root with subtitle and title
 * TextViews. It is built only through bind(), which BasketScreenBinding.bind() calls on the view
 * under summaryId, so a failure here surfaces while the whole screen is being bound.
 */
package bbm.basket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import storelocator.BasketResourceIds;

public final class BasketSummaryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private BasketSummaryBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BasketSummaryBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is looked up before the title; id holds whichever lookup failed, for
        // example summaryTitleId when only the title is absent.
        missingId: {
            id = BasketResourceIds.summarySubtitleId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = BasketResourceIds.summaryTitleId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // The root must be a ConstraintLayout, or this throws ClassCastException.
            return new BasketSummaryBinding((ConstraintLayout) rootView, subtitleText, titleText);
        }
        // The message names the failed ID's resource after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
