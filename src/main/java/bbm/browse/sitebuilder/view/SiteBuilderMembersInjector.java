/*
 * Fills a SiteBuilderFragment's dependencies through static methods. The intent resolver and the
 * content-screen presenter are written straight into fields, while the product links view goes
 * through setNavigationListener.
 */
package bbm.browse.sitebuilder.view;

import app.presenter.contract.ContentScreen;

import app.productlinks.view.ProductLinksView;

import com.velnerix.bbm.app.utils.IntentResolver;

import dagger.MembersInjector;

public abstract class SiteBuilderMembersInjector implements MembersInjector<SiteBuilderFragment> {
    public static void injectFeatureFlags(SiteBuilderFragment siteBuilderFragment, IntentResolver intentResolver) {
        siteBuilderFragment.intentResolver = intentResolver;
    }

    public static void injectListener(SiteBuilderFragment siteBuilderFragment, ProductLinksView productLinksView) {
        // Unlike the other two methods, this one goes through a setter, so whatever
        // setNavigationListener does runs at injection time.
        siteBuilderFragment.setNavigationListener(productLinksView);
    }

    public static void injectTracker(SiteBuilderFragment siteBuilderFragment, ContentScreen contentScreen) {
        siteBuilderFragment.siteBuilderPresenter = contentScreen;
    }
}
