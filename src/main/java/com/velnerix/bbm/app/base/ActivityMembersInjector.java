/*
 * Injects a BaseErrorActivity by reading one instance from each of four providers and writing it
 * into the activity. injectMembers casts its argument, so anything other than a BaseErrorActivity
 * fails with ClassCastException. injectActivity runs the Dagger Android injector first. It then
 * passes the IntentNavigator and the ThemeProvider to the BaseActivityMembersInjector setters, and
 * last stores the AppConfig2.
 */
package com.velnerix.bbm.app.base;

import com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import theme.ThemeProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> analyticsProvider;

  private Provider<ThemeProvider> preferencesProvider;

  private Provider<AppConfig2> appInfoProvider;

  public ActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> analyticsProvider,
      Provider<ThemeProvider> preferencesProvider,
      Provider<AppConfig2> appInfoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((BaseErrorActivity) instance);
  }

  /**
   * Each provider's get() is called once per injection, so the activity receives whatever instance
   * each provider yields at that moment.
   */
  public void injectActivity(BaseErrorActivity baseErrorActivity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(baseErrorActivity, androidInjectorProvider.get());
    BaseActivityMembersInjector.setNavigator(baseErrorActivity, analyticsProvider.get());
    BaseActivityMembersInjector.setPreferences(baseErrorActivity, preferencesProvider.get());
    injectAppInfo(baseErrorActivity, appInfoProvider.get());
  }

  /**
   * Writes the AppConfig2 into the activity's errorHandler field. It is static, so it works
   * without an injector instance.
   */
  public static void injectAppInfo(BaseErrorActivity baseErrorActivity, AppConfig2 appInfo) {
    baseErrorActivity.errorHandler = appInfo;
  }
}
