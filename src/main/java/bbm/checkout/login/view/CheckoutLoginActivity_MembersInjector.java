/*
 * Sets the injected fields of a CheckoutLoginActivity from six providers, first the three held by
 * its base classes through DaggerAppCompatActivity_MembersInjector and
 * BaseActivityMembersInjector, then its own presenter, navigator and session. The static inject
 * methods write the activity's package-private fields directly, which they can do because they
 * live in the same package.
 */
package bbm.checkout.login.view;

import com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.util.IntentResolver;
import theme.ThemeProvider;

import bbm.checkout.login.contract.LoginView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CheckoutLoginActivity_MembersInjector implements MembersInjector<CheckoutLoginActivity> {

  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<LoginView> presenterProvider;

  private Provider<AppConfig2> navigatorProvider;

  private Provider<IntentResolver> sessionProvider;

  private Provider<IntentNavigator> analyticsProvider;

  private Provider<ThemeProvider> dispatcherProvider;

  public CheckoutLoginActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginView> presenterProvider,
      Provider<AppConfig2> navigatorProvider,
      Provider<IntentResolver> sessionProvider,
      Provider<IntentNavigator> analyticsProvider,
      Provider<ThemeProvider> dispatcherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(CheckoutLoginActivity instance) {
    // Only delegates, so a caller can inject either through the MembersInjector interface or
    // through injectFields.
    injectFields(instance);
  }

  public void injectFields(CheckoutLoginActivity instance) {
    // Base-class members are set before the activity's own fields; each provider is read once per
    // call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // setNavigator gets the value of the IntentNavigator provider and setPreferences that of the
    // ThemeProvider provider, as the types show.
    BaseActivityMembersInjector.setNavigator(instance, analyticsProvider.get());
    BaseActivityMembersInjector.setPreferences(instance, dispatcherProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Static, so a single field can be set without building this injector or its providers.
   */
  public static void injectPresenter(CheckoutLoginActivity instance, LoginView presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(CheckoutLoginActivity instance, AppConfig2 navigator) {
    instance.navigator = navigator;
  }

  public static void injectSession(CheckoutLoginActivity instance, IntentResolver session) {
    instance.session = session;
  }
}
