/*
 * Binds a FrameLayout-rooted basket screen: a content layout, a button container, a search field,
 * an error banner, a footer container and an item list. bind checks these children in that order.
 * Three of them are wrapped in their own bindings (ButtonFrameBinding, SearchFieldBinding and
 * FrameBannerBinding), and each of those checks its own children as soon as its container is
 * found. The first missing view at any level stops binding with a NullPointerException naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;
import bbm.browse.view.ErrorBannerView;

public final class BasketScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout contentLayout;
    public final ButtonFrameBinding buttonContainer;
    public final SearchFieldBinding searchField;
    public final ErrorBannerView errorBanner;
    /**
     * Bound with FrameBannerBinding, so this child must be a FrameLayout holding a bannerText
     * child.
     */
    public final FrameBannerBinding footerContainer;
    public final RecyclerView itemList;

    private BasketScreenBinding(FrameLayout rootView, LinearLayout contentLayout, ButtonFrameBinding buttonContainer,
            SearchFieldBinding searchField, ErrorBannerView errorBanner, FrameBannerBinding footerContainer,
            RecyclerView itemList) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.buttonContainer = buttonContainer;
        this.searchField = searchField;
        this.errorBanner = errorBanner;
        this.footerContainer = footerContainer;
        this.itemList = itemList;
    }

    /**
     * A nested binding runs before the next sibling lookup. For example, if the button container
     * lacks its action button, ButtonFrameBinding.bind throws naming actionButton and the search
     * field is never looked up.
     */
    public static BasketScreenBinding bind(View view) {
        int id = ViewIds.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = ViewIds.buttonContainer;
            View buttonContainerView = ViewBindings.findChildViewById(view, id);
            if (buttonContainerView != null) {
                ButtonFrameBinding buttonContainer = ButtonFrameBinding.bind(buttonContainerView);
                id = ViewIds.searchField;
                View searchFieldView = ViewBindings.findChildViewById(view, id);
                if (searchFieldView != null) {
                    SearchFieldBinding searchField = SearchFieldBinding.bind(searchFieldView);
                    id = ViewIds.errorBanner;
                    ErrorBannerView errorBanner = ViewBindings.findChildViewById(view, id);
                    if (errorBanner != null) {
                        id = ViewIds.footerContainer;
                        View footerContainerView = ViewBindings.findChildViewById(view, id);
                        if (footerContainerView != null) {
                            FrameBannerBinding footerContainer = FrameBannerBinding.bind(footerContainerView);
                            id = ViewIds.itemList;
                            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                            if (itemList != null) {
                                // Only reached when all six lookups and the three nested binds
                                // have succeeded. The cast of the root to FrameLayout happens
                                // last.
                                return new BasketScreenBinding((FrameLayout) view, contentLayout, buttonContainer,
                                        searchField, errorBanner, footerContainer, itemList);
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
