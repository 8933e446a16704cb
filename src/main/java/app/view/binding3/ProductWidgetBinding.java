/*
 * Binds the product widget layout. bind() finds one ProductWidgetView child under a LinearLayout
 * root, or throws a NullPointerException with that ID's resource name. inflate() inflates the
 * layout, adds it to viewGroup when z is true, then binds it.
 */
package app.view.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.ProductWidgetView;

import ui.LayoutIds;
import ui.ViewIds;

public final class ProductWidgetBinding implements ViewBinding {
    public final ProductWidgetView productWidget;
    private final LinearLayout rootLayout;

    private ProductWidgetBinding(LinearLayout linearLayout, ProductWidgetView productWidgetView) {
        this.rootLayout = linearLayout;
        this.productWidget = productWidgetView;
    }

    public static ProductWidgetBinding bind(View view) {
        int i = ViewIds.productWidget;
        ProductWidgetView productWidgetView = (ProductWidgetView) ViewBindings.findChildViewById(view, i);
        if (productWidgetView != null) {
            // The root is cast to LinearLayout, so any other root class throws ClassCastException
            // here.
            return new ProductWidgetBinding((LinearLayout) view, productWidgetView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProductWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies layout params; when z is false,
        // viewGroup may be null.
        View inflate = layoutInflater.inflate(LayoutIds.productWidgetLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
