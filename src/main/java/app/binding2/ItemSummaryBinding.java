/*
 * Binds a LinearLayout summary block with a button, a price text and a description text.
 * BasketContentBinding binds its summary child through this class, so a missing child here aborts
 * that outer bind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;

public final class ItemSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    public final TextView priceText;
    public final TextView descriptionText;

    private ItemSummaryBinding(LinearLayout rootView, Button actionButton, TextView priceText,
            TextView descriptionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    /**
     * Lookups run button, price, description, and each sets id first. The thrown message therefore
     * names the earliest absent child, for example summaryPrice when the button exists but the
     * price view does not.
     */
    public static ItemSummaryBinding bind(View view) {
        int id = ViewIds.summaryButton;
        Button actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ViewIds.summaryPrice;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText != null) {
                id = ViewIds.summaryDescription;
                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                if (descriptionText != null) {
                    // The cast to LinearLayout happens only after all three children are found.
                    return new ItemSummaryBinding((LinearLayout) view, actionButton, priceText, descriptionText);
                }
            }
        }
        // id holds the first required child that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
