/*
 * Binds a list-item layout rooted in a ConstraintLayout: apply and remove buttons, two
 * RadioButtons, and text views for title, subtitle, price, count, label and footer. bind checks
 * ten child ids in order, casts the root for container partway through, and builds the binding
 * once every view is found. The first missing id is reported through a NullPointerException
 * carrying its resource name.
 */
package app.facet.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.ViewIds;

public final class FacetItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under ViewIds.primaryButton, the same id the actions, dialog and form bindings use for
     * their leading button.
     */
    @NonNull
    public final Button applyButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * selectRadio and altRadio are looked up under separate ids and held as independent
     * references.
     */
    @NonNull
    public final RadioButton selectRadio;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView labelText;

    /**
     * Same object as rootView, set by cast in bind, not by lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final RadioButton altRadio;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so callers obtain instances only through bind, where every argument has been
     * checked for null.
     */
    private FacetItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RadioButton selectRadio,
            @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView labelText,
            @NonNull ConstraintLayout container, @NonNull Button removeButton, @NonNull RadioButton altRadio,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectRadio = selectRadio;
        this.priceText = priceText;
        this.countText = countText;
        this.labelText = labelText;
        this.container = container;
        this.removeButton = removeButton;
        this.altRadio = altRadio;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacetItemBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so exiting this block on a null leaves the failing
        // one in id; a missing count text leaves ViewIds.itemCountText.
        missingId: {
            id = ViewIds.primaryButton;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton != null) {
                id = ViewIds.itemTitle;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.itemSubtitle;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.itemSelectRadio;
                        RadioButton selectRadio = ViewBindings.findChildViewById(rootView, id);
                        if (selectRadio != null) {
                            id = ViewIds.itemPriceText;
                            TextView priceText = ViewBindings.findChildViewById(rootView, id);
                            if (priceText != null) {
                                id = ViewIds.itemCountText;
                                TextView countText = ViewBindings.findChildViewById(rootView, id);
                                if (countText != null) {
                                    id = ViewIds.itemLabelText;
                                    TextView labelText = ViewBindings.findChildViewById(rootView, id);
                                    if (labelText != null) {
                                        // The root is cast here, after the first seven lookups. A
                                        // wrong root type throws ClassCastException before
                                        // removeButton, altRadio and footerText are checked, while
                                        // a missing earlier child is reported first.
                                        ConstraintLayout container = (ConstraintLayout) rootView;

                                        id = ViewIds.itemRemoveButton;
                                        Button removeButton = ViewBindings.findChildViewById(rootView, id);
                                        if (removeButton != null) {
                                            id = ViewIds.itemAltRadio;
                                            RadioButton altRadio = ViewBindings.findChildViewById(rootView, id);
                                            if (altRadio != null) {
                                                id = ViewIds.itemFooterText;
                                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    // All ten children exist, and the root is cast again
                                                    // for rootView, giving the same reference as
                                                    // container.
                                                    return new FacetItemBinding((ConstraintLayout) rootView, applyButton, titleText, subtitleText, selectRadio, priceText, countText, labelText, container, removeButton, altRadio, footerText);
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
        // Reached only after a null lookup; the resource name of the saved id lets the thrown
        // message identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
