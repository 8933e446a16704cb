/*
 * Binds a LinearLayout-rooted row holding a product view and a text label. bind works on an
 * existing view, and inflate inflates the layout first and then hands the result to bind. A
 * missing child makes bind throw with that child's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.LayoutIds;
import basketui.ViewIds;

import com.velnerix.bbm.app.view.BasketProductView;

public final class BasketProductBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BasketProductView productView;
    public final TextView labelText;

    private BasketProductBinding(LinearLayout rootView, BasketProductView productView, TextView labelText) {
        this.rootView = rootView;
        this.productView = productView;
        this.labelText = labelText;
    }

    /**
     * The product view is checked before the label, so when both are absent the message names the
     * basketProduct id.
     */
    public static BasketProductBinding bind(View view) {
        int id = ViewIds.basketProduct;
        BasketProductView productView = ViewBindings.findChildViewById(view, id);
        if (productView != null) {
            id = ViewIds.productLabel;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                return new BasketProductBinding((LinearLayout) view, productView, labelText);
            }
        }
        // id holds the first required child that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BasketProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the inflated root,
        // not the parent, as the bound view. parent may be null only when attachToParent is false,
        // since addView would otherwise be called on null.
        View view = inflater.inflate(LayoutIds.basketProduct, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
