/*
 * Binding for a gallery page holder. The constructor looks up the required PhotoView with id image
 * and stores it in the holder's image field. unbind nulls that field and its own target, so a
 * second unbind throws IllegalStateException.
 */
package com.velnerix.bbm.app.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.R;

import uk.co.senab.photoview.PhotoView;

public class ProductGalleryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ProductGalleryAdapter.ItemViewHolder target;

    public ProductGalleryAdapter$ItemViewHolder_ViewBinding(ProductGalleryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ProductGalleryAdapter.ItemViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image = null;
        }
    }
}
