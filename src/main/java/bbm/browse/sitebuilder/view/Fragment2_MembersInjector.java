/*
 * Dagger members injector for SiteBuilderFragment that fills fields declared along its whole class
 * chain. injectFields works from the top down: the dagger-android injector first, then the base
 * and error fragment fields, then the three SiteBuilderBaseFragment fields through
 * Fragment_MembersInjector's static setters. The fragment's own intent resolver, presenter and
 * deep link navigator come last. A field added to SiteBuilderBaseFragment is set here only if its
 * setter is also called from injectFields.
 */
package bbm.browse.sitebuilder.view;

import android.content.Context;

import bbm.browse.sitebuilder.SiteBuilderContract;
import bbm.browse.sitebuilder.link.DeepLinkNavigator;
import bbm.browse.view.MainToolbarSetter;

import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.base.ErrorFragmentMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.net.navigation.NavigationWebViewClient;
import com.velnerix.bbm.app.util.IntentResolver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class Fragment2_MembersInjector implements MembersInjector<SiteBuilderFragment> {
  /**
   * One provider per injected field, in the same order injectFields uses them.
   */
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> intentNavigatorProvider;

  private Provider<Context> contextProvider;

  private Provider<NavigationWebViewClient> webViewClientProvider;

  private Provider<MainToolbarSetter> mainToolbarSetterProvider;

  private Provider<AppConfig2> appConfigProvider;

  private Provider<IntentResolver> intentResolverProvider;

  private Provider<SiteBuilderContract.SiteBuilderPresenter> presenterProvider;

  private Provider<DeepLinkNavigator> deepLinkNavigatorProvider;

  public Fragment2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> intentNavigatorProvider,
      Provider<Context> contextProvider,
      Provider<NavigationWebViewClient> webViewClientProvider,
      Provider<MainToolbarSetter> mainToolbarSetterProvider,
      Provider<AppConfig2> appConfigProvider,
      Provider<IntentResolver> intentResolverProvider,
      Provider<SiteBuilderContract.SiteBuilderPresenter> presenterProvider,
      Provider<DeepLinkNavigator> deepLinkNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.intentNavigatorProvider = intentNavigatorProvider;
    this.contextProvider = contextProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.mainToolbarSetterProvider = mainToolbarSetterProvider;
    this.appConfigProvider = appConfigProvider;
    this.intentResolverProvider = intentResolverProvider;
    this.presenterProvider = presenterProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  @Override
  public void injectMembers(SiteBuilderFragment siteBuilderFragment) {
    injectFields((SiteBuilderFragment) siteBuilderFragment);
  }

  public void injectFields(SiteBuilderFragment siteBuilderFragment) {
    // SiteBuilderFragment can be passed to setters typed for its superclasses because it extends
    // them.
    DaggerFragment_MembersInjector.injectAndroidInjector(siteBuilderFragment, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectAnalytics(siteBuilderFragment, intentNavigatorProvider.get());
    ErrorFragmentMembersInjector.injectContext(siteBuilderFragment, contextProvider.get());
    // The base-class fields are set through Fragment_MembersInjector's public setters instead of
    // being assigned here.
    Fragment_MembersInjector.setWebViewClient(siteBuilderFragment, webViewClientProvider.get());
    Fragment_MembersInjector.setMainToolbarSetter(siteBuilderFragment, mainToolbarSetterProvider.get());
    Fragment_MembersInjector.setAppConfig(siteBuilderFragment, appConfigProvider.get());
    setIntentResolver(siteBuilderFragment, intentResolverProvider.get());
    // Typed as the SiteBuilderPresenter interface, so this field receives whichever implementation
    // the component binds, such as a ContentPresenter.
    setPresenter(siteBuilderFragment, presenterProvider.get());
    // Set last, after every other field of the fragment has been filled.
    setDeepLinkNavigator(siteBuilderFragment, deepLinkNavigatorProvider.get());
  }

  public static void setIntentResolver(SiteBuilderFragment instance, IntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }

  public static void setPresenter(SiteBuilderFragment instance, SiteBuilderContract.SiteBuilderPresenter presenter) {
    // A direct field write, which needs this class in the fragment's package.
    instance.presenter = presenter;
  }

  public static void setDeepLinkNavigator(SiteBuilderFragment instance, DeepLinkNavigator deepLinkNavigator) {
    // Goes through the fragment's setter method rather than a field, so any logic in that setter
    // runs during injection.
    instance.setDeepLinkNavigator(deepLinkNavigator);
  }
}
