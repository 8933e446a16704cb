/*
 * Binds a LinearLayout-rooted layout by finding three required children by ID and exposing them as
 * public final fields. Binding stops at the first child that is absent. The root view is cast once
 * and stored twice, as the binding root and as footerRow, so both always refer to the same object.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feature.login.ViewIds;

public final class ButtonsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final Button primaryButton;
    public final LinearLayout buttonsRow;
    public final Button secondaryButton;
    public final LinearLayout footerRow;

    private ButtonsBinding(LinearLayout rootView, Button primaryButton, LinearLayout buttonsRow, Button secondaryButton, LinearLayout footerRow) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.buttonsRow = buttonsRow;
        this.secondaryButton = secondaryButton;
        this.footerRow = footerRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order primary button, buttons row, secondary button. When several are
     * missing, only the first is named in the NullPointerException. Its message carries the
     * resource name from getResources().getResourceName.
     */
    public static ButtonsBinding bind(View rootView) {
        Button primaryButton = ViewBindings.findChildViewById(rootView, ViewIds.primaryButton);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.primaryButton));
        }

        LinearLayout buttonsRow = ViewBindings.findChildViewById(rootView, ViewIds.buttonsRow);
        if (buttonsRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.buttonsRow));
        }

        Button secondaryButton = ViewBindings.findChildViewById(rootView, ViewIds.secondaryButton);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.secondaryButton));
        }
        // The cast comes after every lookup, so a missing child is reported before a root that is
        // not a LinearLayout fails with ClassCastException.
        LinearLayout footerRow = (LinearLayout) rootView;

        return new ButtonsBinding(footerRow, primaryButton, buttonsRow, secondaryButton, footerRow);
    }

}
