/*
 * Shows a page of server-built HTML. loadPage either replays the cached Content or asks the
 * ContentLoader to fetch it, and the loader's answer comes back through onContent,
 * onContentFailure or onContentEmpty, which drive the view. onContent stores the content and its
 * category list and records lastLoadTime, and loadPage compares that time with timeout to decide
 * whether the cache is fresh. Links tapped in the page reach handleLink, which matches them
 * against the stored categories. It routes them through Navigator when one is injected, and
 * otherwise through CategoryLinkResolver, whose results reach DeepLinkNavigator.
 */
package bbm.browse.content;

import bbm.browse.sitebuilder.SiteBuilderContract;
import bbm.browse.sitebuilder.link.CategoryLinkResolver;
import bbm.browse.sitebuilder.link.ContentResolverCallback;
import bbm.browse.sitebuilder.link.DeepLinkNavigator;

import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.content.ContentLoader;
import com.velnerix.bbm.app.domain.model.categories.Category;
import com.velnerix.bbm.app.domain.model.content.Content;
import com.velnerix.bbm.app.net.deeplink.Destination;
import app.deeplink.DeepLinkResolver;
import com.velnerix.bbm.app.util.Clock;
import com.velnerix.bbm.app.util.UriQueryParser;
import com.velnerix.bbm.navigation.Navigator;
import com.velnerix.bbm.navigation.Route.Catalog.CatalogCategory;
import com.velnerix.bbm.navigation.Route.Catalog.CatalogLink;

import java.net.URI;
import java.util.Collections;
import java.util.List;

public class ContentPresenter implements
        SiteBuilderContract.SiteBuilderPresenter,
        ContentResolverCallback,
        ContentLoader.ContentCallback {
    private final ContentLoader repository;
    private final SiteBuilderContract.SiteBuilderView view;
    private final DeepLinkResolver netLoader;
    private final CategoryLinkResolver navigator;
    private final DeepLinkNavigator gateway;
    private final Clock clock;
    private final AppConfig2 config;
    private final Navigator listener;
    /**
     * Freshness window, in the unit of clock.currentSeconds(), measured from lastLoadTime.
     */
    private final long timeout;
    /**
     * Starts at 0, but content is still null before the first load, so loadPage fetches whatever
     * this value is.
     */
    private long lastLoadTime;
    /**
     * Set through setLoading; while true, a loadPage inside the freshness window does nothing,
     * neither replaying nor fetching.
     */
    private boolean loading;
    /**
     * Categories of the latest content; findCategory sorts this list in place.
     */
    private List<Category> categories;
    private Content content;

    protected ContentPresenter(final ContentLoader repository,
                               final SiteBuilderContract.SiteBuilderView view,
                               final DeepLinkResolver netLoader,
                               final CategoryLinkResolver navigator,
                               final DeepLinkNavigator gateway,
                               final Clock clock,
                               final AppConfig2 config,
                               final Navigator listener,
                               final long timeout) {
        this.repository = repository;
        this.view = view;
        this.netLoader = netLoader;
        this.navigator = navigator;
        this.gateway = gateway;
        this.clock = clock;
        this.config = config;
        this.listener = listener;
        this.timeout = timeout;
    }

    @Override
    public void loadPage(String url) {
        // A null URL shows the server error and starts no fetch.
        if (url == null) {
            view.showServerError2();
            return;
        }
        // Reuse the cached content while it is still fresh
        if (clock.currentSeconds() - lastLoadTime <= timeout) {
            final Content content = this.content;
            if (content != null) {
                if (!loading) {
                    // onContent also resets lastLoadTime, so the original load time is kept here
                    // and the window still runs from the last real load.
                    final long loadedAt = lastLoadTime;
                    onContent(content);
                    lastLoadTime = loadedAt;
                    // Runs only on a replay, after onContent has loaded the cached HTML again.
                    view.restoreScroll();
                }
                return;
            }
        }
        // onContent hides this progress; the failure and empty callbacks show their errors without
        // calling hideProgress.
        view.showProgress();
        // This presenter is passed as the loader's callback, so the outcome comes back into this
        // class.
        repository.loadContent(this, url);
    }

    @Override
    public void setLoading(final boolean loading) {
        this.loading = loading;
    }

    @Override
    public void handleServerError() {
        view.onLoadFailed();
    }

    @Override
    public void handleLink(String urlString) {
        // Null when the URL is null, no content has loaded yet, or no category matches.
        final Category category = findCategory(urlString);
        // With a Navigator, a matched category opens the catalog category route and any other URL
        // opens a catalog link route; the resolver is not used.
        if (listener != null) {
            if (category != null) {
                listener.navigate(new CatalogCategory(category));
            } else {
                listener.navigate(new CatalogLink(urlString, false));
            }
        } else {
            // Without a Navigator, the category (possibly null) and the raw URL go to
            // CategoryLinkResolver, with this presenter as the ContentResolverCallback for its
            // answer.
            navigator.resolveCategory(category, urlString, this);
        }
    }

    @Override
    public void handleFormSubmit(final String urlString) {
        final Destination destination;
        // Only URLs starting with the configured display name are parsed; any other URL, null
        // included, leaves destination null.
        if (urlString != null && urlString.startsWith(config.getDisplayName())) {
            destination = netLoader.resolve(UriQueryParser.toUri(urlString));
        } else {
            destination = null;
        }
        // instanceof is false for null, so an unresolved destination is also opened as an external
        // link.
        if (destination instanceof Destination.BrandLink) {
            view.loadUrl2(((Destination.BrandLink) destination).getSearchTerm());
        } else {
            view.openExternalLink(urlString);
        }
    }

    @Override
    public void onPause() {
        // Cancels the pending fetch; the loading flag is left as it is.
        repository.cancel();
    }

    private Category findCategory(String urlString) {
        if (urlString != null && categories != null) {
            // Sorting first means that, when several categories match one URL, the first one in
            // comparator order wins.
            Collections.sort(categories, Category.CategoriesComparator.INSTANCE);
            for (Category category : categories) {
                // Plain substring tests: a category with id 42 matches any URL containing
                // "42.cat", or any URL containing its HTML content path when that path is
                // non-null.
                if (urlString.contains(category.getId() + ".cat") ||
                        ((category.getHtmlContentPath() != null) && urlString.contains(category.getHtmlContentPath()))) {
                    return category;
                }
            }
        }
        return null;
    }

    @Override
    public void onContent(Content content) {
        this.content = content;
        // Replaced as a whole, so handleLink only matches against the latest content's categories.
        categories = content.getCategories();
        view.hideProgress();
        view.loadHtml(content.getFullHtml());
        // Set after the HTML is loaded; a replay from loadPage then puts the earlier time back.
        lastLoadTime = clock.currentSeconds();
        // With a null title the toolbar keeps whatever title it had.
        if (content.getTitle() != null) {
            view.setToolbarTitle(content.getTitle());
        }
    }

    @Override
    public void onContentFailure() {
        view.showServerError2();
    }

    @Override
    public void onContentEmpty() {
        // An empty result is shown as a connection error, not a server error.
        view.showConnectionError();
    }

    @Override
    public void onHtmlResolved(String html) {
        // Each resolved callback is silently dropped when no DeepLinkNavigator was injected.
        if (gateway != null) {
            gateway.navigateToHtml(html);
        }
    }

    @Override
    public void onUriResolved(URI uri) {
        if (gateway != null) {
            gateway.navigateToUri(uri);
        }
    }

    @Override
    public void onCategoryResolved(Destination.Searchable.CategoryDeepLink category, String url) {
        if (gateway != null) {
            gateway.navigateToCategory(category, url);
        }
    }
}
