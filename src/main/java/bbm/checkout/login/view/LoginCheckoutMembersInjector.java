/*
 * Static injection points for a CheckoutLoginFragment: account settings, the feature flag
 * repository, an intent resolver and a LoginPresenter, each assigned directly to one field.
 * Compared with the guest checkout injector, there is no error view callback or toolbar set here.
 * Arguments are stored unchecked, null included.
 */
package bbm.checkout.login.view;

import app.config2.AccountSettings;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import com.velnerix.bbm.app.utils.IntentResolver;

import dagger.MembersInjector;

import contract.LoginPresenter;

public abstract class LoginCheckoutMembersInjector implements MembersInjector<CheckoutLoginFragment> {
    public static void injectSession(CheckoutLoginFragment checkoutLoginFragment, AccountSettings appConfig) {
        checkoutLoginFragment.appConfig = appConfig;
    }

    public static void injectFeatureFlags(CheckoutLoginFragment checkoutLoginFragment, FeatureFlagRepository featureFlagRepository) {
        checkoutLoginFragment.featureFlagsRepository = featureFlagRepository;
    }

    public static void injectPreferences(CheckoutLoginFragment checkoutLoginFragment, IntentResolver intentResolver) {
        checkoutLoginFragment.intentResolver = intentResolver;
    }

    public static void injectTracker(CheckoutLoginFragment checkoutLoginFragment, LoginPresenter loginPresenterContract) {
        checkoutLoginFragment.presenter = loginPresenterContract;
    }
}
