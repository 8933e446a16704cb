/*
 * Binds a LinearLayout that holds an item image and a title. bind works on an existing view, and
 * inflate inflates the item image layout first. Both children are required. The root is exposed
 * twice, through getRoot and through contentLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.LayoutIds;
import basketui.ViewIds;

public final class ItemImageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView titleText;
    public final LinearLayout contentLayout;

    private ItemImageBinding(LinearLayout rootView, ImageView imageView, TextView titleText,
            LinearLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    /**
     * The image is checked before the title, so a layout missing both reports the itemImage id.
     */
    public static ItemImageBinding bind(View view) {
        int id = ViewIds.itemImage;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.itemTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                // One cast serves as both the root and contentLayout, so the two fields always
                // refer to the same view.
                LinearLayout contentLayout = (LinearLayout) view;
                return new ItemImageBinding(contentLayout, imageView, titleText, contentLayout);
            }
        }
        // id holds the first required child that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root is bound. When attachToParent is true, the
        // view is added to parent before bind runs, so a failed bind leaves it attached.
        View view = inflater.inflate(LayoutIds.itemImage, parent, false);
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
