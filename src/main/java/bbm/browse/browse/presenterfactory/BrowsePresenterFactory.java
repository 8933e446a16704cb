/*
 * Assembles a BrowsePresenterImpl in two phases. First it calls the constructor with eight
 * dependencies, then it passes the finished instance to BaseFragmentMembersInjector.injectFields
 * once for each of five more. The factory itself only holds providers. Each get or newPresenter
 * call reads all thirteen providers again and returns a new presenter, so nothing is cached here.
 * The static create method and the constructor take the same thirteen providers in the same order.
 */
package bbm.browse.browse.presenterfactory;

import bbm.browse.browse.BrowseContract;
import bbm.browse.browse.injection.state.ReferrerTracker;

import com.velnerix.bbm.app.base.injection.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.config.AppConfiguration;
import com.velnerix.bbm.app.domain.basket.BasketCountPresenter;
import com.velnerix.bbm.app.domain.config.AppSettings;
import com.velnerix.bbm.app.domain.globalbanner.GlobalBannerLoader;
import com.velnerix.bbm.app.domain.profile.ProfileUpdater;
import app.deeplink.DeepLinkResolver;
import com.velnerix.bbm.app.repository.ReferrerStore;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.repository.queue.QueueAccess;
import com.velnerix.bbm.app.l.SessionStore;
import com.velnerix.bbm.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowsePresenterFactory implements Factory<BrowsePresenterImpl> {
  private final Provider<BrowseContract.BrowseView> browseViewProvider;

  private final Provider<BasketCountPresenter> basketCountPresenterProvider;

  private final Provider<ProfileUpdater> profileUpdaterProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<ReferrerTracker> referrerTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DeepLinkResolver> deepLinkResolverProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * This provider and the four after it feed only the field-injection step in newPresenter, not
   * the presenter's constructor.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<FeatureFlagRepository> featureFlagProviderProvider;

  private final Provider<AppConfiguration> appConfigProvider;

  private final Provider<GlobalBannerLoader> globalBannerLoaderProvider;

  private final Provider<QueueAccess> queueAccessProvider;

  /**
   * Parameter order must match both create and the order in which newPresenter reads the
   * providers. Swapping two providers of the same type would compile but wire the wrong values.
   */
  public BrowsePresenterFactory(
      Provider<BrowseContract.BrowseView> browseViewProvider,
      Provider<BasketCountPresenter> basketCountPresenterProvider,
      Provider<ProfileUpdater> profileUpdaterProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ReferrerTracker> referrerTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeepLinkResolver> deepLinkResolverProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<FeatureFlagRepository> featureFlagProviderProvider,
      Provider<AppConfiguration> appConfigProvider,
      Provider<GlobalBannerLoader> globalBannerLoaderProvider,
      Provider<QueueAccess> queueAccessProvider) {
    this.browseViewProvider = browseViewProvider;
    this.basketCountPresenterProvider = basketCountPresenterProvider;
    this.profileUpdaterProvider = profileUpdaterProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.referrerTrackerProvider = referrerTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.deepLinkResolverProvider = deepLinkResolverProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.featureFlagProviderProvider = featureFlagProviderProvider;
    this.appConfigProvider = appConfigProvider;
    this.globalBannerLoaderProvider = globalBannerLoaderProvider;
    this.queueAccessProvider = queueAccessProvider;
  }

  @Override
  public BrowsePresenterImpl get() {
    return newPresenter();
  }

  /**
   * Static entry point that forwards its thirteen providers unchanged to the constructor, in the
   * same order.
   */
  public static BrowsePresenterFactory create(
      Provider<BrowseContract.BrowseView> browseViewProvider,
      Provider<BasketCountPresenter> basketCountPresenterProvider,
      Provider<ProfileUpdater> profileUpdaterProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ReferrerTracker> referrerTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeepLinkResolver> deepLinkResolverProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<FeatureFlagRepository> featureFlagProviderProvider,
      Provider<AppConfiguration> appConfigProvider,
      Provider<GlobalBannerLoader> globalBannerLoaderProvider,
      Provider<QueueAccess> queueAccessProvider) {
    return new BrowsePresenterFactory(
        browseViewProvider,
        basketCountPresenterProvider,
        profileUpdaterProvider,
        referrerStoreProvider,
        referrerTrackerProvider,
        navigatorProvider,
        deepLinkResolverProvider,
        sessionStoreProvider,
        appSettingsProvider,
        featureFlagProviderProvider,
        appConfigProvider,
        globalBannerLoaderProvider,
        queueAccessProvider);
  }

  /**
   * The constructor must run first because injectFields needs an existing instance. As a result,
   * the five field-injected values are not yet set while the constructor body runs, so nothing in
   * that constructor can rely on them.
   */
  public BrowsePresenterImpl newPresenter() {
    BrowsePresenterImpl instance = new BrowsePresenterImpl(browseViewProvider.get(), basketCountPresenterProvider.get(), profileUpdaterProvider.get(), referrerStoreProvider.get(), referrerTrackerProvider.get(), navigatorProvider.get(), deepLinkResolverProvider.get(), sessionStoreProvider.get());
    // injectFields is overloaded. Java picks the variant from the static type of the second
    // argument, so each of these five calls sets a different member of the presenter.
    BaseFragmentMembersInjector.injectFields(instance, appSettingsProvider.get());
    BaseFragmentMembersInjector.injectFields(instance, featureFlagProviderProvider.get());
    BaseFragmentMembersInjector.injectFields(instance, appConfigProvider.get());
    BaseFragmentMembersInjector.injectFields(instance, globalBannerLoaderProvider.get());
    // Each call here fetches a fresh value from its provider, so two presenters share a dependency
    // only if that provider returns the same object.
    BaseFragmentMembersInjector.injectFields(instance, queueAccessProvider.get());
    // The presenter is returned only after all five injections have run.
    return instance;
  }
}
