/*
 * Injects dependencies into a BaseCheckoutActivity. It holds one Provider per dependency and, on
 * injectMembers, takes a value from every provider and assigns it. The base-class fields are set
 * first through the DaggerAppCompatActivity and BaseActivity injectors, then the six checkout
 * fields through the static setters here. These setters write the fields directly, which works
 * because they share the activity's package, and they let other code set one field without an
 * instance of this class. Because get() is called on each injection, whether instances are shared
 * depends on how each provider is scoped.
 */
package bbm.checkout.web.view;

import bbm.checkout.web.CheckoutContract;
import bbm.checkout.web.view.webviewbridge.WebViewBridge;
import com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.net.navigation.NavigationWebViewClient;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;
import com.velnerix.bbm.app.util.IntentResolver;
import theme.ThemeProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseCheckoutActivity_MembersInjector implements MembersInjector<BaseCheckoutActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjector;

  private Provider<IntentNavigator> intentNavigator;

  private Provider<ThemeProvider> valueProvider;

  private Provider<CheckoutContract.Navigator> presenter;

  private Provider<WebViewBridge> nativeChannel;

  private Provider<AppConfig2> settings;

  private Provider<NavigationWebViewClient> webViewClient;

  private Provider<FeatureFlagRepository> featureFlags;

  private Provider<IntentResolver> intentResolver;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BaseCheckoutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjector,
      Provider<IntentNavigator> intentNavigator,
      Provider<ThemeProvider> valueProvider,
      Provider<CheckoutContract.Navigator> presenter,
      Provider<WebViewBridge> nativeChannel,
      Provider<AppConfig2> settings,
      Provider<NavigationWebViewClient> webViewClient,
      Provider<FeatureFlagRepository> featureFlags,
      Provider<IntentResolver> intentResolver) {
    this.androidInjector = androidInjector;
    this.intentNavigator = intentNavigator;
    this.valueProvider = valueProvider;
    this.presenter = presenter;
    this.nativeChannel = nativeChannel;
    this.settings = settings;
    this.webViewClient = webViewClient;
    this.featureFlags = featureFlags;
    this.intentResolver = intentResolver;
  }

  @Override
  public void injectMembers(BaseCheckoutActivity instance) {
    injectFields(instance);
  }

  /**
   * Every provider is queried on each call, so injecting two activities asks each provider twice.
   * The checkout fields must be set before the activity's onCreate reaches setupWebView.
   */
  public void injectFields(BaseCheckoutActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector.get());
    BaseActivityMembersInjector.setNavigator(instance, intentNavigator.get());
    BaseActivityMembersInjector.setPreferences(instance, valueProvider.get());
    setPresenter(instance, presenter.get());
    setNativeChannel(instance, nativeChannel.get());
    setSettings(instance, settings.get());
    setWebViewClient(instance, webViewClient.get());
    setFeatureFlags(instance, featureFlags.get());
    setIntentResolver(instance, intentResolver.get());
  }

  /**
   * Assigns whatever the caller passes, including null, with no further checks.
   */
  public static void setPresenter(
      BaseCheckoutActivity instance, CheckoutContract.Navigator presenter) {
    instance.presenter = presenter;
  }

  public static void setNativeChannel(BaseCheckoutActivity instance, WebViewBridge nativeChannel) {
    instance.nativeChannel = nativeChannel;
  }

  public static void setSettings(BaseCheckoutActivity instance, AppConfig2 settings) {
    instance.settings = settings;
  }

  public static void setWebViewClient(
      BaseCheckoutActivity instance, NavigationWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }

  public static void setFeatureFlags(
      BaseCheckoutActivity instance, FeatureFlagRepository featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void setIntentResolver(
      BaseCheckoutActivity instance, IntentResolver intentResolver) {
    instance.intentResolver = intentResolver;
  }
}
