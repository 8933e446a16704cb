/*
 * Gives typed access to a FrameLayout root that holds a RecyclerView, an included footer and a
 * SuccessBannerView. bind() finds the RecyclerView, then finds the footer's include view and binds
 * it with FooterBinding.bind(), so the footer's seventeen children are checked as well. It then
 * finds the banner. The first absent id throws a NullPointerException that names it.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.SuccessBannerView;

import ids.ViewIds;

/**
 * A ViewBinding class (implements ViewBinding) that holds references to the views of its layout.
 *  It allows safer and cleaner access to views.
 *  The views are looked up by ID with ViewBindings.findChildViewById().
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull

    public final RecyclerView recyclerView;
    @NonNull
        public final FooterBinding footerBinding;
        @NonNull
    public final SuccessBannerView successBanner;
    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * The first argument is stored as rootLayout, which getRoot() returns, and the fourth as
     * bannerContainer. bind() passes the same root FrameLayout for both, so both fields refer to
     * one object.
     */
    private ListBinding(@NonNull FrameLayout bannerContainer, RecyclerView recyclerView,
            FooterBinding footerBinding, FrameLayout rootLayout,
            SuccessBannerView successBanner) {
        this.rootLayout = bannerContainer;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.bannerContainer = rootLayout;
        this.successBanner = successBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    static public ListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Hook into the footer include
            id = ViewIds.listFooterId;
            // Fetched as a plain View. Its real type is checked later by FooterBinding.bind(),
            // which casts it to ConstraintLayout.
            View listFooterView = ViewBindings.findChildViewById(rootView, id);
            if (listFooterView == null) {
                break missingId;
            }
            // If a footer child is missing, FooterBinding.bind() throws its own exception naming
            // that footer id. The exception propagates from here, and the banner is never looked
            // up.
            FooterBinding footerBinding = FooterBinding.bind(listFooterView);
            // The cast happens before the banner lookup, so a root that is not a FrameLayout
            // throws ClassCastException even when the banner is also absent.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = ViewIds.successBannerId;
            SuccessBannerView successBanner = ViewBindings.findChildViewById(rootView, id);
            if (successBanner == null) {
                break missingId;
            }
            return new ListBinding(rootLayout, recyclerView, footerBinding,
                    rootLayout, successBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
