/*
 * Wraps an already inflated layout whose root is a FrameLayout, finding its error banner, success
 * banner, empty-state block and result list once so callers reach them through typed fields. bind
 * checks each required child in a fixed order. The empty-state subtree goes to
 * EmptyStateBinding.bind, which runs its own checks. A missing child stops binding with a
 * NullPointerException that carries that child's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;
import bbm.browse.view.ErrorBannerView;
import bbm.browse.view.SuccessBannerView;

public final class BannerListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ErrorBannerView errorBanner;
    public final SuccessBannerView successBanner;
    public final EmptyStateBinding emptyState;
    public final RecyclerView itemList;

    private BannerListBinding(FrameLayout rootView, ErrorBannerView errorBanner, SuccessBannerView successBanner,
            EmptyStateBinding emptyState, RecyclerView itemList) {
        this.rootView = rootView;
        this.errorBanner = errorBanner;
        this.successBanner = successBanner;
        this.emptyState = emptyState;
        this.itemList = itemList;
    }

    /**
     * Children are looked up in the order errorBanner, successBanner, emptyState, resultList, and
     * the itemList field is filled from the resultList id. If EmptyStateBinding.bind fails, it
     * throws from there and names the nested child, not the empty-state container. The cast to
     * FrameLayout only runs after every child has been found.
     */
    public static BannerListBinding bind(View view) {
        int id = ViewIds.errorBanner;
        ErrorBannerView errorBanner = ViewBindings.findChildViewById(view, id);
        if (errorBanner != null) {
            id = ViewIds.successBanner;
            SuccessBannerView successBanner = ViewBindings.findChildViewById(view, id);
            if (successBanner != null) {
                id = ViewIds.emptyState;
                View emptyStateView = ViewBindings.findChildViewById(view, id);
                if (emptyStateView != null) {
                    EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                    id = ViewIds.resultList;
                    RecyclerView itemList = ViewBindings.findChildViewById(view, id);
                    if (itemList != null) {
                        return new BannerListBinding((FrameLayout) view, errorBanner, successBanner, emptyState,
                                itemList);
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
