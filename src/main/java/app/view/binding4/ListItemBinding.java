/*
 * Connects the views of a list-item layout, rooted at a ConstraintLayout, to typed public fields:
 * four text views, two images and a divider. inflate creates the layout from
 * LayoutResIds.firstLayoutId and always passes it to bind. bind looks up the seven children in a
 * fixed order and either returns the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.view.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.IdRes;
import resources.LayoutResIds;

public final class ListItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final ImageView actionIconView;

    public final View divider;

    public final TextView priceView;

    public final TextView quantityView;

    private ListItemBinding(ConstraintLayout rootView, TextView titleView, ImageView iconView,
            TextView subtitleView, ImageView actionIconView, View divider, TextView priceView,
            TextView quantityView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.actionIconView = actionIconView;
        this.divider = divider;
        this.priceView = priceView;
        this.quantityView = quantityView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view by hand still takes layout params from parent,
        // and bind always receives the item root rather than the parent. parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(LayoutResIds.firstLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run top to bottom, so when several views are absent the error names the earliest
        // one; for example, if both the icon and the price are missing, the message reports
        // IdRes.iconId.
        missingId: {
            id = IdRes.titleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = IdRes.iconId;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = IdRes.subtitleId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = IdRes.actionIconId;
            ImageView actionIconView = ViewBindings.findChildViewById(rootView, id);
            if (actionIconView == null) {
                break missingId;
            }

            id = IdRes.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = IdRes.priceId;
            TextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = IdRes.quantityId;
            TextView quantityView = ViewBindings.findChildViewById(rootView, id);
            if (quantityView == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown before any binding exists.
            return new ListItemBinding((ConstraintLayout) rootView, titleView, iconView,
                    subtitleView, actionIconView, divider, priceView, quantityView);
        }
        // getResourceName turns the failing numeric id into its resource name for the message, and
        // it throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
