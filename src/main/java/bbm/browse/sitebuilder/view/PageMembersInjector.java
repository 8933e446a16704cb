/*
 * Assigns dependencies into a BaseSiteBuilderFragment through static methods, each writing one
 * field: the account settings, the main toolbar set and the content web view client. No method
 * checks its argument, so a null is stored as is. The three touch different fields, so their order
 * does not matter.
 */
package bbm.browse.sitebuilder.view;

import app.config2.AccountSettings;

import com.velnerix.bbm.app.webview.ContentWebViewClient;

import bbm.browse.view.MainToolbarSet;

import dagger.MembersInjector;

public abstract class PageMembersInjector implements MembersInjector<BaseSiteBuilderFragment> {
    public static void injectHelper(BaseSiteBuilderFragment baseSiteBuilderFragment, AccountSettings appConfig) {
        baseSiteBuilderFragment.appConfig = appConfig;
    }

    public static void injectAnalytics(BaseSiteBuilderFragment baseSiteBuilderFragment, MainToolbarSet mainToolbarSet) {
        baseSiteBuilderFragment.mainToolbarSetter = mainToolbarSet;
    }

    public static void injectConfig(BaseSiteBuilderFragment baseSiteBuilderFragment, ContentWebViewClient appWebViewClient) {
        baseSiteBuilderFragment.webViewClient = appWebViewClient;
    }
}
