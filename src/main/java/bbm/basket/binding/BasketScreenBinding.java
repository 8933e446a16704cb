/*
 * View binding for the basket screen. It bundles the item list, checkout and clear buttons, a
 * nested summary, error and progress views, a map with route and store lists, filter, legend,
 * details, hours and info sections, a suggestion list, an empty state and a footer. Instances come
 * only from bind(View), given a root that is already inflated. bind() resolves its thirty child
 * IDs one at a time, wraps the summary view in a BasketSummaryBinding, and calls the private
 * constructor only when all of them are present; after that every field stays fixed.
 */
package bbm.basket.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import storelocator.BasketResourceIds;

import bbm.browse.view.ErrorBannerView;

import com.google.android.gms.maps.MapView;

public final class BasketScreenBinding implements ViewBinding {

    /**
     * The root is private and returned by getRoot(). Every other view is a public field.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * checkoutButton, clearButton and retryButton are plain Button lookups; the binding attaches
     * no click handling, so callers add it through these fields.
     */
    @NonNull
    public final Button checkoutButton;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * mapFrame and map are resolved separately by their own IDs; the binding does not check that
     * map sits inside mapFrame.
     */
    @NonNull
    public final FrameLayout mapFrame;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final LinearLayout legendLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout hoursLayout;

    @NonNull
    public final LinearLayout routeLayout;

    @NonNull
    public final LinearLayout storeLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout filterLayout;

    /**
     * The lookup is generic, so the view under errorBannerId must be an ErrorBannerView or the
     * assignment fails with ClassCastException.
     */
    @NonNull
    public final ErrorBannerView errorBanner;

    /**
     * Unlike the other buttons this is an ImageButton, so the view under closeButtonId must be an
     * ImageButton or a subclass for the cast to pass.
     */
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button retryButton;

    /**
     * A nested binding, not a view: its root and two TextViews are reached through
     * summaryBinding.getRoot(), titleText and subtitleText.
     */
    @NonNull
    public final BasketSummaryBinding summaryBinding;

    /**
     * Five RecyclerViews are bound (items, route, store, suggestion and footer); the binding sets
     * no adapter or layout manager on any of them.
     */
    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final RecyclerView footerList;

    @NonNull
    public final RecyclerView routeList;

    @NonNull
    public final RecyclerView storeList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The binding only locates this MapView and calls none of its lifecycle methods, so whatever
     * holds the binding has to forward them.
     */
    @NonNull
    public final MapView map;

    /**
     * Read through titleTextId, a different constant from the headerTitleId used by the header and
     * price row bindings.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView filterLabel;

    @NonNull
    public final TextView footerSubtitle;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters follow the order in which bind() resolves the views, not the order of the field
     * declarations above.
     */
    private BasketScreenBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView itemsRecycler,
            @NonNull Button checkoutButton,
            @NonNull Button clearButton,
            @NonNull BasketSummaryBinding summaryBinding,
            @NonNull ErrorBannerView errorBanner,
            @NonNull Button retryButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull FrameLayout mapFrame,
            @NonNull MapView map,
            @NonNull LinearLayout routeLayout,
            @NonNull RecyclerView routeList,
            @NonNull LinearLayout storeLayout,
            @NonNull RecyclerView storeList,
            @NonNull LinearLayout filterLayout,
            @NonNull TextView filterLabel,
            @NonNull LinearLayout legendLayout,
            @NonNull LinearLayout detailsLayout,
            @NonNull LinearLayout hoursLayout,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ImageButton closeButton,
            @NonNull RecyclerView suggestionList,
            @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptyText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout footerLayout,
            @NonNull RecyclerView footerList,
            @NonNull TextView footerTitle,
            @NonNull TextView footerSubtitle) {
        // The assignments only copy references; no view is changed and no listener is set while
        // binding.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.itemsRecycler = itemsRecycler;
        this.checkoutButton = checkoutButton;
        this.clearButton = clearButton;
        this.summaryBinding = summaryBinding;
        this.errorBanner = errorBanner;
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.mapFrame = mapFrame;
        this.map = map;
        this.routeLayout = routeLayout;
        this.routeList = routeList;
        this.storeLayout = storeLayout;
        this.storeList = storeList;
        this.filterLayout = filterLayout;
        this.filterLabel = filterLabel;
        this.legendLayout = legendLayout;
        this.detailsLayout = detailsLayout;
        this.hoursLayout = hoursLayout;
        this.infoLayout = infoLayout;
        this.closeButton = closeButton;
        this.suggestionList = suggestionList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.footerList = footerList;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Binds the screen's child views in layout order; throws on the first missing one. */
    @NonNull
    public static BasketScreenBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged on a break, so it holds the failed ID
        // when control reaches the throw.
        int id;
        // Each null check breaks out of this labelled block, skipping the constructor call and
        // falling through to the error path; otherwise the block ends with a return.
        missingId: {
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, so an ID set on the root view would read as missing.
            id = BasketResourceIds.contentLayoutId;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break missingId;

            id = BasketResourceIds.itemsRecyclerId;
            RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecycler == null) break missingId;

            id = BasketResourceIds.checkoutButtonId;
            Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
            if (checkoutButton == null) break missingId;

            id = BasketResourceIds.clearButtonId;
            Button clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) break missingId;

            id = BasketResourceIds.summaryId;
            // The summary is first found as a plain View, so its absence is reported by this block
            // with summaryId.
            View summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) break missingId;
            // BasketSummaryBinding.bind runs its own checks; if one of the summary's children is
            // absent it throws from there, naming that child's ID, before any later screen view is
            // looked up.
            BasketSummaryBinding summaryBinding = BasketSummaryBinding.bind(summary);

            id = BasketResourceIds.errorBannerId;
            ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
            if (errorBanner == null) break missingId;

            id = BasketResourceIds.retryButtonId;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) break missingId;

            id = BasketResourceIds.progressBarId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = BasketResourceIds.titleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = BasketResourceIds.mapFrameId;
            FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
            if (mapFrame == null) break missingId;

            id = BasketResourceIds.mapId;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            // Worked case: with the first ten views found and no map, id is mapId when the break
            // fires, and the thrown message is the prefix followed by that ID's resource name.
            if (map == null) break missingId;

            // The lookups run in a fixed order and only the first null stops the scan, so moving
            // one changes which ID is reported when several views are absent.
            id = BasketResourceIds.routeLayoutId;
            LinearLayout routeLayout = ViewBindings.findChildViewById(rootView, id);
            if (routeLayout == null) break missingId;

            id = BasketResourceIds.routeListId;
            RecyclerView routeList = ViewBindings.findChildViewById(rootView, id);
            if (routeList == null) break missingId;

            id = BasketResourceIds.storeLayoutId;
            LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeLayout == null) break missingId;

            id = BasketResourceIds.storeListId;
            RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
            if (storeList == null) break missingId;

            id = BasketResourceIds.filterLayoutId;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) break missingId;

            id = BasketResourceIds.filterLabelId;
            TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
            if (filterLabel == null) break missingId;

            id = BasketResourceIds.legendLayoutId;
            LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
            if (legendLayout == null) break missingId;

            id = BasketResourceIds.detailsLayoutId;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) break missingId;

            id = BasketResourceIds.hoursLayoutId;
            LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (hoursLayout == null) break missingId;

            id = BasketResourceIds.infoLayoutId;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) break missingId;

            id = BasketResourceIds.closeButtonId;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;

            id = BasketResourceIds.suggestionListId;
            RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
            if (suggestionList == null) break missingId;

            id = BasketResourceIds.emptyLayoutId;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) break missingId;

            id = BasketResourceIds.emptyTextId;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) break missingId;

            id = BasketResourceIds.subtitleTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;

            // The footer views are looked up last, so a missing footer view is reported only once
            // every earlier view exists.
            id = BasketResourceIds.footerLayoutId;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) break missingId;

            id = BasketResourceIds.footerListId;
            RecyclerView footerList = ViewBindings.findChildViewById(rootView, id);
            if (footerList == null) break missingId;

            id = BasketResourceIds.footerTitleId;
            TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) break missingId;

            id = BasketResourceIds.footerSubtitleId;
            TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (footerSubtitle == null) break missingId;

            // The root is cast to LinearLayout only after all thirty lookups succeed; a root of
            // another type throws ClassCastException, not the missing-view error.
            return new BasketScreenBinding(
                    (LinearLayout) rootView,
                    contentLayout,
                    itemsRecycler,
                    checkoutButton,
                    clearButton,
                    summaryBinding,
                    errorBanner,
                    retryButton,
                    progressBar,
                    titleText,
                    mapFrame,
                    map,
                    routeLayout,
                    routeList,
                    storeLayout,
                    storeList,
                    filterLayout,
                    filterLabel,
                    legendLayout,
                    detailsLayout,
                    hoursLayout,
                    infoLayout,
                    closeButton,
                    suggestionList,
                    emptyLayout,
                    emptyText,
                    subtitleText,
                    footerLayout,
                    footerList,
                    footerTitle,
                    footerSubtitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
