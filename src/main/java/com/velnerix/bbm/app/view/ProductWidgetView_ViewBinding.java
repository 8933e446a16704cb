/*
 * Binding that assigns the required ImageView with id product_image to the widget's productImage
 * field when constructed. unbind nulls that field and its own target reference, so calling unbind
 * twice throws IllegalStateException.
 */
package com.velnerix.bbm.app.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.R;

public class ProductWidgetView_ViewBinding implements Unbinder {
    private ProductWidgetView target;

    public ProductWidgetView_ViewBinding(ProductWidgetView target, View source) {
        this.target = target;

        target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductWidgetView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.productImage = null;
        }
    }
}
