/*
 * Gives typed access to the eight required child views under a ConstraintLayout root. The only way
 * to build an instance is bind(). It looks up each id under the given root in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names it. Otherwise it
 * passes the views to the private constructor.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.ViewIds;

/**
 * A ViewBinding class (implements ViewBinding) that holds references to the views of its layout.
 *  It allows safer and cleaner access to views.
 *  The views are looked up by ID with ViewBindings.findChildViewById().
 */
public final class FendeMexBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * The parameters come in a different order from the field declarations. bind() is the only
     * caller and passes arguments in this parameter order, so any change to one side must be
     * matched on the other.
     */
    private FendeMexBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull View divider,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView priceText,
                             @NonNull TextView statusText,
                             @NonNull Button actionButton,
                             @NonNull SwitchCompat toggleSwitch,
                             @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.containerLayout = containerLayout;
    }

    /**
     * Returns the view that was passed to bind(), cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    static public FendeMexBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // not found.
        int id;
        // A failed lookup breaks out of this labelled block to the throw below; only passing every
        // check reaches the return.
        missingId: {
            id = ViewIds.contentLayoutId;
            // The lookup is generic, so its result is cast to the variable's type. A view with
            // this id but of another class throws ClassCastException here, not the missing-view
            // error.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            // Checks stop at the first null, so only the earliest absent view is reported. For
            // example, with both divider and titleText missing, the message names only the divider
            // id.
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.titleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.priceTextId;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.statusTextId;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.actionButtonId;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // This is the last lookup. The root is cast to ConstraintLayout only after it
            // succeeds, so a root of another class fails with ClassCastException once all child
            // views were found.
            id = ViewIds.toggleSwitchId;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            // The root layout also serves as the container layout.
            return new FendeMexBinding((ConstraintLayout) rootView, contentLayout, divider,
                    titleText, subtitleText, priceText, statusText, actionButton, toggleSwitch,
                    (ConstraintLayout) rootView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException instead if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
