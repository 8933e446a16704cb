/*
 * Dagger members injector that fills the fields of a BasketFragment after the fragment has been
 * created. injectMembers hands all the work to one method. That method first sets the inherited
 * Android-injector, intent-navigator and context fields through other generated injectors. It then
 * assigns the basket-specific fields through public static setters that write the fragment's
 * fields directly. Every dependency is resolved once per injection, except the c_2.a_2 provider,
 * which is stored as it is so the fragment can call it later.
 */
package com.velnerix.bbm.basket.injector;

import android.content.Context;

import androidx.appcompat.app.c_2;

import javax.inject.Provider;

import bbm.browse.view.BannerListener;
import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.SearchHeader;

import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.base.ErrorFragmentMembersInjector;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.basket.BasketContract;
import com.velnerix.bbm.basket.BasketNavigator;
import com.velnerix.bbm.basket.adapter.BasketListAdapter;
import com.velnerix.bbm.rating.RatingContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BasketMembersInjector implements MembersInjector<BasketFragment> {
  /**
   * Providers stay unresolved until injection. Each injectMembers call asks them again, so whether
   * two fragments share an instance depends on how each provider is scoped.
   */
  private  Provider<IntentNavigator> appSettingsProvider;

  private  Provider<Context> contextProvider;

  private  Provider<DispatchingAndroidInjector<Object>>
      androidInjectorProvider;

  private  Provider<SearchHeader.SearchHeaderCallback> browseHelperProvider;

  private  Provider<RatingContract.RatingRequestListener> analyticsProvider;

  private  Provider<MainToolbarSetter> browseTrackerProvider;

  private  Provider<BasketNavigator> basketAdapterProvider;

  private  Provider<BasketListAdapter> controllerFactoryProvider;

  private  Provider<AppConfig2> coordinatorProvider;

  /**
   * Unlike the others, this provider is handed to the fragment itself and never resolved here.
   */
  private  Provider<c_2.a_2> browseProvider;

  private  Provider<BasketContract.BasketActions> presenterProvider;

  private  Provider<BannerListener.Callback> browseNavigatorProvider;

  /**
   * Only stores the providers; no dependency is built until a fragment is injected.
   */
  public BasketMembersInjector(Provider<IntentNavigator> appSettingsProvider,
      Provider<Context> contextProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchHeader.SearchHeaderCallback> browseHelperProvider,
      Provider<RatingContract.RatingRequestListener> analyticsProvider,
      Provider<MainToolbarSetter> browseTrackerProvider,
      Provider<BasketNavigator> basketAdapterProvider,
      Provider<BasketListAdapter> controllerFactoryProvider,
      Provider<AppConfig2> coordinatorProvider,
      Provider<c_2.a_2> browseProvider,
      Provider<BasketContract.BasketActions> presenterProvider,
      Provider<BannerListener.Callback> browseNavigatorProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.contextProvider = contextProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.browseHelperProvider = browseHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.browseTrackerProvider = browseTrackerProvider;
    this.basketAdapterProvider = basketAdapterProvider;
    this.controllerFactoryProvider = controllerFactoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.browseProvider = browseProvider;
    this.presenterProvider = presenterProvider;
    this.browseNavigatorProvider = browseNavigatorProvider;
  }

  @Override
  public void injectMembers(BasketFragment instance) {
    injectBrowseHelperProvider(instance);
  }

  /**
   * The inherited fields are set before the fragment's own fields, following Dagger's
   * base-class-first injection order. Every get() call runs here, so a provider that throws leaves
   * the fragment partly injected.
   */
  public void injectBrowseHelperProvider(BasketFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectIntentNavigator(instance, appSettingsProvider.get());
    ErrorFragmentMembersInjector.injectContext(instance, contextProvider.get());
    setPresenter(instance, presenterProvider.get());
    setBasketAdapter(instance, basketAdapterProvider.get());
    setErrorDispatcherCallback(instance, browseNavigatorProvider.get());
    setSearchHeaderAdapterCallback(instance, browseHelperProvider.get());
    // Passes the provider object, not a value from it, so the fragment decides when to call get().
    setAlertDialogBuilderProvider(instance, browseProvider);
    setAnalytics(instance, analyticsProvider.get());
    setBrowseTracker(instance, browseTrackerProvider.get());
    setControllerFactory(instance, controllerFactoryProvider.get());
    setAppConfig(instance, coordinatorProvider.get());
  }

  /**
   * Each static setter writes a fragment field directly, so those fields must stay visible to this
   * package and keep these names.
   */
  public static void setPresenter(BasketFragment instance, BasketContract.BasketActions presenter) {
    instance.presenter = presenter;
  }

  /**
   * Several setter names do not match the fields they write; this one fills basketCallback with
   * the BasketNavigator. Go by the assignment, not the name.
   */
  public static void setBasketAdapter(BasketFragment instance, BasketNavigator basketCallback) {
    instance.basketCallback = basketCallback;
  }

  public static void setErrorDispatcherCallback(BasketFragment instance, BannerListener.Callback errorDispatcherCallback) {
    instance.errorDispatcherCallback = errorDispatcherCallback;
  }

  public static void setSearchHeaderAdapterCallback(BasketFragment instance, SearchHeader.SearchHeaderCallback searchHeaderAdapterCallback) {
    instance.searchHeaderAdapterCallback = searchHeaderAdapterCallback;
  }

  public static void setAlertDialogBuilderProvider(BasketFragment instance, Provider<c_2.a_2> alertDialogBuilderProvider) {
    instance.alertDialogBuilderProvider = alertDialogBuilderProvider;
  }


  /**
   * The rating request listener goes into appRatingRequester, even though the setter is named
   * setAnalytics.
   */
  public static void setAnalytics(BasketFragment instance, RatingContract.RatingRequestListener appRatingRequester) {
    instance.appRatingRequester = appRatingRequester;
  }

  public static void setBrowseTracker(BasketFragment instance, MainToolbarSetter mainToolbarSet) {
    instance.mainToolbarSet = mainToolbarSet;
  }

  /**
   * The BasketListAdapter goes into basketListItemRecyclerAdapter.
   */
  public static void setControllerFactory(BasketFragment instance, BasketListAdapter basketListItemRecyclerAdapter) {
    instance.basketListItemRecyclerAdapter = basketListItemRecyclerAdapter;
  }

  public static void setAppConfig(BasketFragment instance, AppConfig2 appConfig) {
    instance.appConfig = appConfig;
  }
}
