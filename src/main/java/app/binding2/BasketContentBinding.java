/*
 * Gives typed access to the children of a FrameLayout-rooted basket content layout: a header, a
 * summary block, an error banner, an add-to-basket banner, a content frame, a product list and an
 * empty-state block. bind walks these in that order with one nested check per child, so a later
 * lookup only runs once every earlier one has succeeded. The summary and empty-state children are
 * bound through ItemSummaryBinding and EmptyStateBinding, so a missing grandchild fails inside
 * those classes. getRoot returns the same view that was passed to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketui.ViewIds;
import bbm.browse.view.AddToBasketBannerView;
import bbm.browse.view.ErrorBannerView;

public final class BasketContentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout headerLayout;
    public final ItemSummaryBinding summaryBlock;
    public final ErrorBannerView errorBanner;
    public final AddToBasketBannerView addToBasketBanner;
    public final FrameLayout contentFrame;
    public final RecyclerView productList;
    public final EmptyStateBinding emptyState;

    private BasketContentBinding(FrameLayout rootView, FrameLayout headerLayout, ItemSummaryBinding summaryBlock,
            ErrorBannerView errorBanner, AddToBasketBannerView addToBasketBanner, FrameLayout contentFrame,
            RecyclerView productList, EmptyStateBinding emptyState) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.summaryBlock = summaryBlock;
        this.errorBanner = errorBanner;
        this.addToBasketBanner = addToBasketBanner;
        this.contentFrame = contentFrame;
        this.productList = productList;
        this.emptyState = emptyState;
    }

    /**
     * id always matches the lookup that ran last, which lets the shared fall-through name the
     * missing child. For example, with the header, summary and error banner present but no
     * successBanner view, the message names ViewIds.successBanner.
     */
    public static BasketContentBinding bind(View view) {
        int id = ViewIds.headerLayout;
        FrameLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = ViewIds.summaryBlock;
            View summaryBlockView = ViewBindings.findChildViewById(view, id);
            if (summaryBlockView != null) {
                // ItemSummaryBinding.bind runs before the error banner lookup, so a missing
                // summary grandchild is reported ahead of any later missing child here.
                ItemSummaryBinding summaryBlock = ItemSummaryBinding.bind(summaryBlockView);
                id = ViewIds.errorBanner;
                ErrorBannerView errorBanner = ViewBindings.findChildViewById(view, id);
                if (errorBanner != null) {
                    id = ViewIds.successBanner;
                    // The add-to-basket banner is looked up under the successBanner id and typed
                    // as AddToBasketBannerView. A view of another type at that id fails the cast
                    // on assignment.
                    AddToBasketBannerView addToBasketBanner = ViewBindings.findChildViewById(view, id);
                    if (addToBasketBanner != null) {
                        id = ViewIds.contentFrame;
                        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
                        if (contentFrame != null) {
                            id = ViewIds.productList;
                            RecyclerView productList = ViewBindings.findChildViewById(view, id);
                            if (productList != null) {
                                id = ViewIds.emptyState;
                                View emptyStateView = ViewBindings.findChildViewById(view, id);
                                if (emptyStateView != null) {
                                    EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
                                    return new BasketContentBinding((FrameLayout) view, headerLayout, summaryBlock,
                                            errorBanner, addToBasketBanner, contentFrame, productList, emptyState);
                                }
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
