/*
 * Static injection points for a CheckoutAsGuestFragment, each storing one dependency in a field:
 * account settings, an error view callback, the feature flag repository, an intent resolver, the
 * main toolbar set and the presenter. None of them reads or checks its argument, so a null is
 * stored as passed. Each touches its own field, so the order of calls does not matter, but a
 * second call to the same method replaces the earlier value.
 */
package bbm.checkout.guest.view;

import app.config2.AccountSettings;

import app.pelvaza.PelvaZaPresenterView;

import bbm.browse.view.ErrorView;
import bbm.browse.view.MainToolbarSet;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import com.velnerix.bbm.app.utils.IntentResolver;

import dagger.MembersInjector;

public abstract class GuestCheckoutMembersInjector implements MembersInjector<CheckoutAsGuestFragment> {
    public static void injectSession(CheckoutAsGuestFragment checkoutAsGuestFragment, AccountSettings appConfig) {
        checkoutAsGuestFragment.appConfig = appConfig;
    }

    public static void injectErrorView(CheckoutAsGuestFragment checkoutAsGuestFragment, ErrorView.ErrorViewCallback errorViewCallback) {
        checkoutAsGuestFragment.errorDispatcherCallback = errorViewCallback;
    }

    public static void injectFeatureFlags(CheckoutAsGuestFragment checkoutAsGuestFragment, FeatureFlagRepository featureFlagRepository) {
        checkoutAsGuestFragment.featureFlagsRepository = featureFlagRepository;
    }

    public static void injectPreferences(CheckoutAsGuestFragment checkoutAsGuestFragment, IntentResolver intentResolver) {
        checkoutAsGuestFragment.intentResolver = intentResolver;
    }

    public static void injectNavigator(CheckoutAsGuestFragment checkoutAsGuestFragment, MainToolbarSet mainToolbarSet) {
        checkoutAsGuestFragment.mainToolbarSet = mainToolbarSet;
    }

    public static void injectTracker(CheckoutAsGuestFragment checkoutAsGuestFragment, PelvaZaPresenterView pelvaZaPresenterView) {
        // The presenter field takes a PelvaZaPresenterView here.
        checkoutAsGuestFragment.presenter = pelvaZaPresenterView;
    }
}
