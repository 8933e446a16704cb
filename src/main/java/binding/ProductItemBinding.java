/*
 * Binds a product item layout whose children are an add button, an icon, a nested info block, name
 * and price texts and a text input layout. The inflate overloads create the tree detached and hand
 * it to bind. bind finds each child in turn, delegates the nested block to InfoBlockBinding.bind,
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ProductItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addButton;

    @NonNull
    public final ImageView iconImage;

    /**
     * Holds a nested binding rather than a View, so the block's own children are reached through
     * it.
     */
    @NonNull
    public final InfoBlockBinding infoBlock;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    private ProductItemBinding(@NonNull ConstraintLayout root, @NonNull androidx.appcompat.widget.AppCompatButton addButton,
            @NonNull ImageView iconImage, @NonNull InfoBlockBinding infoBlock, @NonNull TextView nameText,
            @NonNull TextView priceText, @NonNull com.google.android.material.textfield.TextInputLayout inputLayout) {
        this.root = root;
        this.addButton = addButton;
        this.iconImage = iconImage;
        this.infoBlock = infoBlock;
        this.nameText = nameText;
        this.priceText = priceText;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so LayoutInflater has no parent to build layout
        // parameters from and ignores the root's layout_ attributes; the caller must add the view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        View view = inflater.inflate(LayoutIds2.i, parent, false);
        // parent is @Nullable here; calling with attach true and a null parent throws
        // NullPointerException from addView.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // Lookup order is button, icon, info block, name, price, input layout; the thrown message
        // names the first of these that is absent.
        int id = ViewIds.M;
        androidx.appcompat.widget.AppCompatButton addButton = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (addButton != null) {
            id = ViewIds.u0;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.J0;
                View infoView = ViewBindings.findChildViewById(rootView, id);
                if (infoView != null) {
                    // The nested bind runs before the name, price and input lookups, so any
                    // exception it throws surfaces before those IDs are checked.
                    InfoBlockBinding infoBlock = InfoBlockBinding.bind(infoView);
                    id = ViewIds.w1;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = ViewIds.d2;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (priceText != null) {
                            id = ViewIds.o2;
                            // The binding keeps the TextInputLayout wrapper itself, not the edit
                            // field inside it.
                            com.google.android.material.textfield.TextInputLayout inputLayout =
                                    (com.google.android.material.textfield.TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                return new ProductItemBinding(
                                        (ConstraintLayout) rootView,
                                        addButton,
                                        iconImage,
                                        infoBlock,
                                        nameText,
                                        priceText,
                                        inputLayout
                                );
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
