/*
 * Static helpers that each write one dependency into a field of a CheckoutWebFragment that already
 * exists: account settings, the JavaScript bridge, a persistent config repository, feature flags,
 * an intent resolver, a web view client and a toolbar set. Each helper only assigns its argument,
 * so the helpers can run in any order. A field stays unset until its matching helper has been
 * called.
 */
package bbm.checkout.web.view;

import bbm.browse.view.MainToolbarSet;

import bbm.checkout.web.view.webviewbridge.WebViewBridge;

import app.config2.AccountSettings;

import webview.AppWebViewClient;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import com.velnerix.bbm.app.utils.IntentResolver;

import dagger.MembersInjector;

import config.ConfigPersistentRepository;

@SuppressWarnings("cast")
public abstract class CheckoutWebViewMembersInjector implements MembersInjector<CheckoutWebFragment> {

    /**
     * The AccountSettings argument is stored in appConfig, whatever the method name suggests.
     */
    public static void injectStoreSession(CheckoutWebFragment instance, AccountSettings appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectWebViewBridge(CheckoutWebFragment instance, WebViewBridge checkoutBridge) {
        instance.checkoutBridge = checkoutBridge;
    }

    public static void injectAnalytics(CheckoutWebFragment instance, ConfigPersistentRepository analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectFeatureFlags(CheckoutWebFragment instance, FeatureFlagRepository featureFlagsRepository) {
        instance.featureFlagsRepository = featureFlagsRepository;
    }

    public static void injectAppUtils(CheckoutWebFragment instance, IntentResolver intentResolver) {
        instance.intentResolver = intentResolver;
    }

    public static void injectNavigator(CheckoutWebFragment instance,
            AppWebViewClient appWebViewClient) {
        instance.kingfisherWebViewClient = appWebViewClient;
    }

    /**
     * Stores the MainToolbarSet in mainToolbarSet, although the method name speaks of a navigator.
     */
    public static void injectBrowseNavigator(CheckoutWebFragment instance,
            MainToolbarSet mainToolbarSet) {
        instance.mainToolbarSet = mainToolbarSet;
    }
}
