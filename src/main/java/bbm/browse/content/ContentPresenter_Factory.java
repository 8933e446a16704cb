/*
 * Dagger factory for ContentPresenter that holds one provider per constructor argument, in the
 * constructor's order. get delegates to newInstance, which asks every provider for its current
 * value and builds a new presenter on every call, so this class caches nothing and any sharing
 * depends on the providers. create is a static shorthand for the constructor.
 */
package bbm.browse.content;

import bbm.browse.sitebuilder.SiteBuilderContract;
import bbm.browse.sitebuilder.link.CategoryLinkResolver;
import bbm.browse.sitebuilder.link.DeepLinkNavigator;

import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.content.ContentLoader;
import app.deeplink.DeepLinkResolver;
import com.velnerix.bbm.app.util.Clock;
import com.velnerix.bbm.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPresenter_Factory implements Factory<ContentPresenter> {
  private final Provider<ContentLoader> repositoryProvider;

  private final Provider<SiteBuilderContract.SiteBuilderView> viewProvider;

  private final Provider<DeepLinkResolver> netLoaderProvider;

  private final Provider<CategoryLinkResolver> navigatorProvider;

  private final Provider<DeepLinkNavigator> gatewayProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AppConfig2> configProvider;

  private final Provider<Navigator> listenerProvider;

  /**
   * The timeout arrives boxed; newInstance unboxes it with longValue, so a provider returning null
   * throws NullPointerException there.
   */
  private final Provider<Long> timeoutProvider;

  @Override
  public ContentPresenter get() {
    // Each call yields a separate presenter with its own cache, loading flag and lastLoadTime.
    return newInstance();
  }

  public ContentPresenter_Factory(Provider<ContentLoader> repositoryProvider, Provider<SiteBuilderContract.SiteBuilderView> viewProvider, Provider<DeepLinkResolver> netLoaderProvider, Provider<CategoryLinkResolver> navigatorProvider, Provider<DeepLinkNavigator> gatewayProvider, Provider<Clock> clockProvider, Provider<AppConfig2> configProvider, Provider<Navigator> listenerProvider, Provider<Long> timeoutProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
    this.netLoaderProvider = netLoaderProvider;
    this.navigatorProvider = navigatorProvider;
    this.gatewayProvider = gatewayProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
    this.timeoutProvider = timeoutProvider;
  }

  public ContentPresenter newInstance() {
    // The ContentPresenter constructor is protected, and this call compiles only because the
    // factory sits in the same package.
    return new ContentPresenter(repositoryProvider.get(), viewProvider.get(), netLoaderProvider.get(), navigatorProvider.get(), gatewayProvider.get(), clockProvider.get(), configProvider.get(), listenerProvider.get(), timeoutProvider.get().longValue());
  }

  public static ContentPresenter_Factory create(Provider<ContentLoader> repositoryProvider, Provider<SiteBuilderContract.SiteBuilderView> viewProvider, Provider<DeepLinkResolver> netLoaderProvider, Provider<CategoryLinkResolver> navigatorProvider, Provider<DeepLinkNavigator> gatewayProvider, Provider<Clock> clockProvider, Provider<AppConfig2> configProvider, Provider<Navigator> listenerProvider, Provider<Long> timeoutProvider) {
    return new ContentPresenter_Factory(repositoryProvider, viewProvider, netLoaderProvider, navigatorProvider, gatewayProvider, clockProvider, configProvider, listenerProvider, timeoutProvider);
  }
}
