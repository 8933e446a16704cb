/*
 * Dagger members injector for SiteBuilderBaseFragment. injectFields takes a fresh value from each
 * of six providers and sets the dagger-android injector, then the fields handled by the shared
 * base and error fragment injectors, then this class's web view client, toolbar setter and app
 * config. Its three static setters are public, so subclass injectors such as
 * Fragment2_MembersInjector reuse them for the same fields. The setters write package-visible
 * fields directly, which needs this class in the fragment's package.
 */
package bbm.browse.sitebuilder.view;

import android.content.Context;

import bbm.browse.view.MainToolbarSetter;

import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.base.ErrorFragmentMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.net.navigation.NavigationWebViewClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class Fragment_MembersInjector implements MembersInjector<SiteBuilderBaseFragment> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> intentNavigatorProvider;

  private Provider<Context> contextProvider;

  private Provider<NavigationWebViewClient> webViewClientProvider;

  private Provider<MainToolbarSetter> mainToolbarSetterProvider;

  private Provider<AppConfig2> appConfigProvider;

  public Fragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> intentNavigatorProvider,
      Provider<Context> contextProvider,
      Provider<NavigationWebViewClient> webViewClientProvider,
      Provider<MainToolbarSetter> mainToolbarSetterProvider,
      Provider<AppConfig2> appConfigProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.intentNavigatorProvider = intentNavigatorProvider;
    this.contextProvider = contextProvider;
    this.webViewClientProvider = webViewClientProvider;
    this.mainToolbarSetterProvider = mainToolbarSetterProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public void injectMembers(SiteBuilderBaseFragment siteBuilderBaseFragment) {
    injectFields((SiteBuilderBaseFragment) siteBuilderBaseFragment);
  }

  public void injectFields(SiteBuilderBaseFragment siteBuilderBaseFragment) {
    // The topmost superclass comes first, the same order Fragment2_MembersInjector follows.
    DaggerFragment_MembersInjector.injectAndroidInjector(siteBuilderBaseFragment, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectAnalytics(siteBuilderBaseFragment, intentNavigatorProvider.get());
    ErrorFragmentMembersInjector.injectContext(siteBuilderBaseFragment, contextProvider.get());
    setWebViewClient(siteBuilderBaseFragment, webViewClientProvider.get());
    setMainToolbarSetter(siteBuilderBaseFragment, mainToolbarSetterProvider.get());
    setAppConfig(siteBuilderBaseFragment, appConfigProvider.get());
  }

  /**
   * Accepts any SiteBuilderBaseFragment subtype and overwrites the field with no null check.
   */
  public static void setWebViewClient(SiteBuilderBaseFragment instance, NavigationWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  /**
   * A subclass injector can call this with its own fragment type, as Fragment2_MembersInjector
   * does.
   */
  public static void setMainToolbarSetter(SiteBuilderBaseFragment instance, MainToolbarSetter mainToolbarSetter) {
    instance.mainToolbarSetter = mainToolbarSetter;
  }

  /**
   * The last base field set, both here and in the subclass injector.
   */
  public static void setAppConfig(SiteBuilderBaseFragment instance, AppConfig2 appConfig) {
    instance.appConfig = appConfig;
  }
}
