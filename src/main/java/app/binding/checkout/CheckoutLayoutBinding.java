/*
 * Binds a checkout view whose root is a ConstraintLayout to typed references. bind looks up three
 * children by id, wraps the header and footer in ImageTextConstraintBinding and the payment
 * section in RootViewBinding, and builds the object only when all three are found. All fields are
 * final, so a binding reflects the view tree as it was when bind ran.
 */
package app.binding.checkout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.ImageTextConstraintBinding;
import binding.RootViewBinding;

public final class CheckoutLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this; it is the same view as rootLayout, because bind passes the one
     * rootView for both.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    public final ImageTextConstraintBinding headerSection;

    public final ImageTextConstraintBinding footerSection;

    public final RootViewBinding paymentSection;

    private CheckoutLayoutBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
            ImageTextConstraintBinding headerSection, ImageTextConstraintBinding footerSection,
            RootViewBinding paymentSection) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.paymentSection = paymentSection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CheckoutLayoutBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than with the missing-view error.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        int id = ViewIds.headerSection;
        // id is reassigned before each lookup so that, if a lookup returns null, the fallthrough
        // below reports the id that failed; for example, header found but footer missing reports
        // footerSection.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            ImageTextConstraintBinding headerSection = ImageTextConstraintBinding.bind(view);
            id = ViewIds.footerSection;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view != null) {
                ImageTextConstraintBinding footerSection = ImageTextConstraintBinding.bind(view);
                id = ViewIds.paymentSection;
                view = ViewBindings.findChildViewById(rootView, id);
                if (view != null) {
                    RootViewBinding paymentSection = RootViewBinding.bind(view);
                    return new CheckoutLayoutBinding(
                            (ConstraintLayout) rootView,
                            rootLayout,
                            headerSection,
                            footerSection,
                            paymentSection
                    );
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message and throws its own exception if the id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
