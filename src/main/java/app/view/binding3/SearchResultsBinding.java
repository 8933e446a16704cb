/*
 * Binds an existing FrameLayout root to its error banner, results RecyclerView and
 * InactiveSearchBarView. bind() checks them in that order and throws NullPointerException with the
 * resource name of the first one missing. Like SearchHintBinding, it has no inflate(), so callers
 * must inflate the layout themselves.
 */
package app.view.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.ErrorBannerView;

import com.velnerix.bbm.placesearch.widget.InactiveSearchBarView;

import ui.ViewIds;

public final class SearchResultsBinding implements ViewBinding {
    public final ErrorBannerView errorBanner;
    public final RecyclerView resultsList;
    private final FrameLayout rootLayout;
    public final InactiveSearchBarView searchBar;

    /**
     * Parameters follow bind()'s lookup order: banner, list, search bar.
     */
    private SearchResultsBinding(FrameLayout frameLayout, ErrorBannerView errorBannerView, RecyclerView recyclerView, InactiveSearchBarView inactiveSearchBarView) {
        this.rootLayout = frameLayout;
        this.errorBanner = errorBannerView;
        this.resultsList = recyclerView;
        this.searchBar = inactiveSearchBarView;
    }

    public static SearchResultsBinding bind(View view) {
        // i tracks the ID under lookup. For example, with the banner present but no resultsList,
        // the message names ViewIds.resultsList.
        int i = ViewIds.errorBanner;
        ErrorBannerView errorBannerView = (ErrorBannerView) ViewBindings.findChildViewById(view, i);
        if (errorBannerView != null) {
            i = ViewIds.resultsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = ViewIds.searchBar;
                InactiveSearchBarView inactiveSearchBarView = (InactiveSearchBarView) ViewBindings.findChildViewById(view, i);
                if (inactiveSearchBarView != null) {
                    // Casting the root requires it to be a FrameLayout.
                    return new SearchResultsBinding((FrameLayout) view, errorBannerView, recyclerView, inactiveSearchBarView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
