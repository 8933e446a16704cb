/*
 * Dagger factory for DeepLinkNavigator, which needs five collaborators: account settings, a
 * deep-link resolver, a fragment navigation handler, an external URL checker and URL tracking
 * parameters. Each call to get() reads all five providers in that order and passes the results to
 * newInstance, so every call yields a new navigator. create only stores the providers, and
 * newInstance builds a navigator directly when the caller already holds the five objects.
 */
package com.velnerix.bbm.navigation;

import app.config2.AccountSettings;
import app.deeplink.DeepLinkResolver;
import app.urlfilter.ExternalUrlChecker;
import javax.inject.Provider;

import com.velnerix.bbm.app.mapper.UrlTrackingParams;

import dagger.internal.Factory;

import app.navigation3.FragmentNavigationHandler;

public final class NavigatorFactory implements Factory<DeepLinkNavigator> {
  private final Provider accountSettingsProvider;

  private final Provider deepLinkResolverProvider;

  private final Provider navigationHandlerProvider;

  private final Provider urlCheckerProvider;

  private final Provider urlTrackingParamsProvider;

  public NavigatorFactory(Provider accountSettingsProvider,
      Provider deepLinkResolverProvider,
      Provider navigationHandlerProvider,
      Provider urlCheckerProvider,
      Provider urlTrackingParamsProvider) {
    this.accountSettingsProvider = accountSettingsProvider;
    this.deepLinkResolverProvider = deepLinkResolverProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
    this.urlCheckerProvider = urlCheckerProvider;
    this.urlTrackingParamsProvider = urlTrackingParamsProvider;
  }

  @Override
  public DeepLinkNavigator get() {
    // Each cast is unchecked against a raw Provider, so a provider bound to the wrong type fails
    // here with ClassCastException before the navigator is built.
    return newInstance((AccountSettings) accountSettingsProvider.get(), (DeepLinkResolver) deepLinkResolverProvider.get(), (FragmentNavigationHandler) navigationHandlerProvider.get(), (ExternalUrlChecker) urlCheckerProvider.get(), (UrlTrackingParams) urlTrackingParamsProvider.get());
  }

  public static NavigatorFactory create(Provider accountSettingsProvider,
      Provider deepLinkResolverProvider,
      Provider navigationHandlerProvider,
      Provider urlCheckerProvider,
      Provider urlTrackingParamsProvider) {
    return new NavigatorFactory(accountSettingsProvider, deepLinkResolverProvider, navigationHandlerProvider, urlCheckerProvider, urlTrackingParamsProvider);
  }

  public static DeepLinkNavigator newInstance(AccountSettings accountSettings,
      DeepLinkResolver deepLinkResolver, FragmentNavigationHandler navigationHandler,
      ExternalUrlChecker urlChecker, UrlTrackingParams urlTrackingParams) {
    // The arguments reach the constructor in the order they arrive, with no null checks made here.
    return new DeepLinkNavigator(accountSettings, deepLinkResolver, navigationHandler, urlChecker, urlTrackingParams);
  }
}
