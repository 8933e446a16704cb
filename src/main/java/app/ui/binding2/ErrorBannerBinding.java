/*
 * Gives typed access to the children of a ConstraintLayout screen: an error banner, a recycler
 * view, a content frame, retry, primary and secondary buttons with their container, and a scroll
 * view. bind resolves these one by one in a fixed order. It either returns a binding holding all
 * of them or throws NullPointerException naming the first id that was not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.ErrorBannerView;

import app.ui.res.ViewIds;

public final class ErrorBannerBinding implements ViewBinding {

    public final ErrorBannerView errorBanner;

    public final FrameLayout contentFrame;

    /**
     * rootView and constraintContainer refer to the same object, because bind passes the root for
     * both.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout constraintContainer;

    public final Button retryButton;

    public final LinearLayout buttonContainer;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ScrollView scrollView;

    public final RecyclerView recyclerView;

    private ErrorBannerBinding(ConstraintLayout rootView, ErrorBannerView errorBanner, RecyclerView recyclerView, FrameLayout contentFrame, ConstraintLayout constraintContainer, Button retryButton, LinearLayout buttonContainer, Button primaryButton, Button secondaryButton, ScrollView scrollView) {
        this.rootView = rootView;
        this.errorBanner = errorBanner;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.constraintContainer = constraintContainer;
        this.retryButton = retryButton;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ErrorBannerBinding bind(View rootView) {
        // id keeps the banner's id so that a missing banner is reported under it. Later lookups
        // track their id in id2, which is copied into id only after the banner was found.
        int id = ViewIds.errorBanner;
        ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
        if (errorBanner != null) {
            int id2 = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id2);
            if (recyclerView != null) {
                id2 = ViewIds.contentFrame;
                FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id2);
                if (contentFrame != null) {
                    // The root doubles as the container, so this is a cast and not a lookup and
                    // can never be reported as missing. A root that is not a ConstraintLayout
                    // throws ClassCastException here.
                    ConstraintLayout constraintContainer = (ConstraintLayout) rootView;
                    id2 = ViewIds.retryButton;
                    Button retryButton = ViewBindings.findChildViewById(rootView, id2);
                    if (retryButton != null) {
                        id2 = ViewIds.buttonContainer;
                        LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id2);
                        if (buttonContainer != null) {
                            id2 = ViewIds.primaryButton;
                            Button primaryButton = ViewBindings.findChildViewById(rootView, id2);
                            if (primaryButton != null) {
                                id2 = ViewIds.secondaryButton;
                                Button secondaryButton = ViewBindings.findChildViewById(rootView, id2);
                                if (secondaryButton != null) {
                                    id2 = ViewIds.scrollView;
                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id2);
                                    if (scrollView != null) {
                                        // Reaching this line means all eight lookups succeeded.
                                        // For example, if primaryButton is absent, id2 still
                                        // equals ViewIds.primaryButton when control falls out of
                                        // the nesting, and that name is reported.
                                        return new ErrorBannerBinding((ConstraintLayout) rootView, errorBanner, recyclerView, contentFrame, constraintContainer, retryButton, buttonContainer, primaryButton, secondaryButton, scrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Report the id of the first child view that was not found
            id = id2;
        }
        // getResourceName throws Resources.NotFoundException for an id it does not know, and that
        // exception would replace the intended message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
