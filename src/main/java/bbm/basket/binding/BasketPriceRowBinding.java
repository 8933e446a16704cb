/*
 * View binding for a basket price row: a ConstraintLayout root with title and price TextViews and
 * a divider View. bind() looks them up in title, price, divider order and throws a
 * NullPointerException for the first one absent. inflate() builds the row and binds it.
 */
package bbm.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import storelocator.BasketLayoutIds;
import storelocator.BasketResourceIds;

public final class BasketPriceRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Typed as plain View, so any view class carrying the divider ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    private BasketPriceRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View divider,
            @NonNull TextView priceText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BasketPriceRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title uses headerTitleId, the same ID constant that BasketHeaderBinding reads
            // for its title.
            id = BasketResourceIds.headerTitleId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = BasketResourceIds.priceId;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) break missingId;

            id = BasketResourceIds.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            // Arguments follow the constructor order divider, price, title, not the lookup order.
            return new BasketPriceRowBinding(
                    (ConstraintLayout) rootView, divider, priceText, titleText);
        }
        // id is the ID of the failed lookup; if only the divider is absent, the message names
        // dividerId's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BasketPriceRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(BasketLayoutIds.priceRowLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
