/*
 * View binding for the basket header layout: it looks up the subtitle and title TextViews under a
 * ConstraintLayout root and keeps them as fields. inflate() builds the layout and hands its root
 * to bind(), which is the only path that creates an instance. bind() fails fast with a
 * NullPointerException naming the first absent view.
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

public final class BasketHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private BasketHeaderBinding(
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
    public static BasketHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so after a break it names the view that was not found; for
        // example, a present subtitle with an absent title leaves id at headerTitleId.
        missingId: {
            id = BasketResourceIds.secondaryTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            id = BasketResourceIds.headerTitleId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new BasketHeaderBinding((ConstraintLayout) rootView, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BasketHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from it without
        // adding the view; attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(BasketLayoutIds.headerLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
