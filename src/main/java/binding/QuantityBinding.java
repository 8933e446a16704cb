/*
 * Inflates a quantity-editing layout straight into a given parent and exposes its title, value and
 * quantity fields, the minus, plus and remove buttons, a nested ConstraintLayout and a Group.
 * inflate adds the inflated children to parent in one step and then binds parent itself, so the
 * binding's root is the caller's container. bind looks up eight children in a fixed order and
 * throws a NullPointerException naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.ProductQuantityEditText;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class QuantityBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever view bind received, which after inflate
     * is the caller's parent.
     */
    @NonNull
    private final View root;

    @NonNull
    public final Button minusButton;

    /**
     * Found by ID as a child, separate from the root.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Group group;

    @NonNull
    public final ProductQuantityEditText quantityEdit;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final Button plusButton;

    @NonNull
    public final Button removeButton;

    @NonNull
    public final TextView titleText;

    private QuantityBinding(@NonNull View root,
                            @NonNull Button minusButton,
                            @NonNull ConstraintLayout layout,
                            @NonNull Group group,
                            @NonNull ProductQuantityEditText quantityEdit,
                            @NonNull TextView valueText,
                            @NonNull Button plusButton,
                            @NonNull Button removeButton,
                            @NonNull TextView titleText) {
        this.root = root;
        this.minusButton = minusButton;
        this.layout = layout;
        this.group = group;
        this.quantityEdit = quantityEdit;
        this.valueText = valueText;
        this.plusButton = plusButton;
        this.removeButton = removeButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    // Views are inflated directly into the parent, which then serves as the root.
    @NonNull
    public static QuantityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail with the message "parent" before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the inflated views to parent;
        // its return value is ignored because bind works from parent.
        inflater.inflate(LayoutIds2.w, parent);
        return bind(parent);
    }

    @NonNull
    public static QuantityBinding bind(@NonNull View rootView) {
        // Lookups run title, minus button, layout, quantity field, group, value text, plus button,
        // remove button, which differs from both the field and the constructor order. The
        // exception names the first missing ID in this lookup order, so a missing group is
        // reported even if the plus button is missing too.
        int id = ViewIds.d;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.e;
            Button minusButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (minusButton != null) {
                id = ViewIds.f;
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = ViewIds.g;
                    // The cast requires the view under this ID to be a ProductQuantityEditText or
                    // a subclass; any other view type throws ClassCastException.
                    ProductQuantityEditText quantityEdit = (ProductQuantityEditText) ViewBindings.findChildViewById(rootView, id);
                    if (quantityEdit != null) {
                        id = ViewIds.h;
                        Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (group != null) {
                            id = ViewIds.i;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = ViewIds.F;
                                Button plusButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (plusButton != null) {
                                    id = ViewIds.W;
                                    Button removeButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (removeButton != null) {
                                        // rootView is passed without a cast, so any View type is
                                        // accepted as the root.
                                        return new QuantityBinding(
                                                rootView,
                                                minusButton,
                                                layout,
                                                group,
                                                quantityEdit,
                                                valueText,
                                                plusButton,
                                                removeButton,
                                                titleText
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
