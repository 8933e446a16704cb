/*
 * Binds a LinearLayout row with an icon ImageView and a label TextView, both found by ID under the
 * given view. ListItemBinding uses it for its badge holder. A missing child raises a
 * NullPointerException naming its resource, with the icon checked before the label.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

public final class ItemInfoBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView labelText;

    private ItemInfoBinding(LinearLayout rootView, ImageView iconView, TextView labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemInfoBinding bind(View view) {
        ImageView iconView = ViewBindings.findChildViewById(view, ViewIds.itemIcon);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.itemIcon));
        }

        TextView labelText = ViewBindings.findChildViewById(view, ViewIds.labelText);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ViewIds.labelText));
        }

        // The LinearLayout cast happens only once both children are found, so a wrongly typed root
        // with a missing child reports the child.
        return new ItemInfoBinding((LinearLayout) view, iconView, labelText);
    }

}
