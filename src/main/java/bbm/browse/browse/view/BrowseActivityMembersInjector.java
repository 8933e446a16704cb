/*
 * Fills the dependency fields of a BrowseActivity from thirteen providers. A caller builds the
 * injector with one provider per dependency, then calls injectMembers or injectActivity with the
 * activity. Each provider is asked once per call, and its result is written into the activity.
 * Fields of the base classes are set first through their own injectors. The BrowseActivity fields
 * follow through the static setters below, which can also be called on their own with ready-made
 * values.
 */
package bbm.browse.browse.view;

import android.content.IntentFilter;

import bbm.browse.browse.BrowseContract;
import bbm.browse.browse.view.navigationview.BasketNavigationItemView;
import bbm.browse.sort.SessionState;
import bbm.browse.tabs.TabPagerAdapter;
import bbm.browse.view.SearchHeader;

import com.velnerix.bbm.app.base.injection.BaseActivityMembersInjector;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.app.navigation2.ScreenFactory;
import com.velnerix.bbm.app.net.connectivity.ConnectivityReceiver;
import com.velnerix.bbm.app.view.navigationview.ItemsProvider;
import com.velnerix.bbm.context.ValueProvider;
import com.velnerix.bbm.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BrowseActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> navigatorProvider;

  private Provider<ValueProvider> valuesProvider;

  private Provider<BrowseContract.BrowsePresenter> browseViewModelProvider;

  private Provider<SearchHeader> errorHandlerProvider;

  private Provider<ConnectivityReceiver> networkMonitorProvider;

  private Provider<IntentFilter> intentFilterProvider;

  private Provider<TabPagerAdapter> maintenanceStatusProvider;

  private Provider<ItemsProvider> navigationItemsProvider;

  private Provider<BasketNavigationItemView> basketViewProvider;

  private Provider<SessionState> analyticsProvider;

  private Provider<ScreenFactory> featureFlagsProvider;

  private Provider<Navigator> preferencesProvider;

  /**
   * Only stores the providers: no get is called here, so building the injector creates no
   * dependency values.
   */
  public BrowseActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> navigatorProvider,
      Provider<ValueProvider> valuesProvider,
      Provider<BrowseContract.BrowsePresenter> browseViewModelProvider,
      Provider<SearchHeader> errorHandlerProvider,
      Provider<ConnectivityReceiver> networkMonitorProvider,
      Provider<IntentFilter> intentFilterProvider,
      Provider<TabPagerAdapter> maintenanceStatusProvider,
      Provider<ItemsProvider> navigationItemsProvider,
      Provider<BasketNavigationItemView> basketViewProvider,
      Provider<SessionState> analyticsProvider,
      Provider<ScreenFactory> featureFlagsProvider,
      Provider<Navigator> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.valuesProvider = valuesProvider;
    this.browseViewModelProvider = browseViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.intentFilterProvider = intentFilterProvider;
    this.maintenanceStatusProvider = maintenanceStatusProvider;
    this.navigationItemsProvider = navigationItemsProvider;
    this.basketViewProvider = basketViewProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Unchecked cast: any instance that is not a BrowseActivity throws ClassCastException before a
    // single field is set.
    injectActivity((BrowseActivity) instance);
  }

  /**
   * Calls get on each provider once, in this order, and hands each value to its setter. The
   * android injector, navigator and value provider of the base classes come first. If one get
   * throws, the fields set before it stay set and the later ones are left as they were.
   */
  public void injectActivity(BrowseActivity instance) {
    // The android injector goes in through the DaggerAppCompatActivity injector, since that field
    // belongs to that base class and not to BrowseActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivityMembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivityMembersInjector.injectValueProvider(instance, valuesProvider.get());
    injectBrowseViewModel(instance, browseViewModelProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectIntentFilter(instance, intentFilterProvider.get());
    injectMaintenanceStatus(instance, maintenanceStatusProvider.get());
    injectNavigationItems(instance, navigationItemsProvider.get());
    injectBasketView(instance, basketViewProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Static setters write straight into BrowseActivity fields, which must therefore be visible from
   * this package. They need no injector instance, and each overwrites the earlier value without
   * checks, null included.
   */
  public static void injectBrowseViewModel(
      BrowseActivity instance, BrowseContract.BrowsePresenter browseViewModel) {
    instance.presenter = browseViewModel;
  }

  /**
   * Sets toolbarController from the SearchHeader argument.
   */
  public static void injectErrorHandler(BrowseActivity instance, SearchHeader errorHandler) {
    instance.toolbarController = errorHandler;
  }

  /**
   * Sets networkReceiver from the ConnectivityReceiver argument.
   */
  public static void injectNetworkMonitor(
      BrowseActivity instance, ConnectivityReceiver networkMonitor) {
    instance.networkReceiver = networkMonitor;
  }

  /**
   * Sets networkIntentFilter from the IntentFilter argument.
   */
  public static void injectIntentFilter(BrowseActivity instance, IntentFilter intentFilter) {
    instance.networkIntentFilter = intentFilter;
  }

  /**
   * Sets tabAdapter from the TabPagerAdapter argument.
   */
  public static void injectMaintenanceStatus(
      BrowseActivity instance, TabPagerAdapter maintenanceStatus) {
    instance.tabAdapter = maintenanceStatus;
  }

  /**
   * Sets navigationItemsProvider from the ItemsProvider argument.
   */
  public static void injectNavigationItems(BrowseActivity instance, ItemsProvider navigationItems) {
    instance.navigationItemsProvider = navigationItems;
  }

  /**
   * Sets basketNavigationItem from the BasketNavigationItemView argument.
   */
  public static void injectBasketView(
      BrowseActivity instance, BasketNavigationItemView basketView) {
    instance.basketNavigationItem = basketView;
  }

  /**
   * Sets messagePresenter from the SessionState argument.
   */
  public static void injectAnalytics(BrowseActivity instance, SessionState analytics) {
    instance.messagePresenter = analytics;
  }

  /**
   * Sets navigationHelper from the ScreenFactory argument.
   */
  public static void injectFeatureFlags(BrowseActivity instance, ScreenFactory featureFlags) {
    instance.navigationHelper = featureFlags;
  }

  /**
   * Sets basketHandler from the Navigator argument.
   */
  public static void injectPreferences(BrowseActivity instance, Navigator preferences) {
    instance.basketHandler = preferences;
  }
}
