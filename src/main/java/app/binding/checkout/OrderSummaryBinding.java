/*
 * Binds an order summary view rooted at a ConstraintLayout. It resolves an item list, a submit
 * button and three text views by id in a fixed order, and casts each to its widget type. Lookups
 * stop at the first missing id, which is reported by resource name in a NullPointerException. A
 * view found with the wrong type fails its cast with ClassCastException instead.
 */
package app.binding.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout itemsList;

    public final Button submitButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    /**
     * Not a child: bind sets it to the root view, so it is the same object that getRoot returns.
     */
    public final ConstraintLayout contentLayout;

    private OrderSummaryBinding(ConstraintLayout rootView, LinearLayout itemsList,
            Button submitButton, TextView titleText, TextView subtitleText, TextView priceText,
            ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.itemsList = itemsList;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.contentLayout = contentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The order of lookups is the order of failure reporting. If both titleText and priceText are
     * absent, only titleText is named, because the chain stops at the first null.
     */
    public static OrderSummaryBinding bind(View rootView) {
        int viewId = ViewIds.itemsList;
        View view = ViewBindings.findChildViewById(rootView, viewId);
        if (view != null) {
            LinearLayout itemsList = (LinearLayout) view;
            viewId = ViewIds.submitButton;
            view = ViewBindings.findChildViewById(rootView, viewId);
            if (view != null) {
                Button submitButton = (Button) view;
                viewId = ViewIds.titleText;
                view = ViewBindings.findChildViewById(rootView, viewId);
                if (view != null) {
                    TextView titleText = (TextView) view;
                    viewId = ViewIds.subtitleText;
                    view = ViewBindings.findChildViewById(rootView, viewId);
                    if (view != null) {
                        TextView subtitleText = (TextView) view;
                        viewId = ViewIds.priceText;
                        view = ViewBindings.findChildViewById(rootView, viewId);
                        if (view != null) {
                            TextView priceText = (TextView) view;
                            // The root is cast only after every child is found, so a root of the
                            // wrong type surfaces as ClassCastException only when all five
                            // children exist.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                            return new OrderSummaryBinding(
                                    (ConstraintLayout) rootView,
                                    itemsList,
                                    submitButton,
                                    titleText,
                                    subtitleText,
                                    priceText,
                                    contentLayout
                            );
                        }
                    }
                }
            }
        }
        // viewId still holds the id of the lookup that returned null, because each step assigns it
        // before searching.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
