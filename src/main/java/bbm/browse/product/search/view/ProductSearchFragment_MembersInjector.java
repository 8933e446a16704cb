/*
 * Fills the injected fields of a ProductSearchFragment from providers. injectMembers delegates to
 * injectFragment. That method first sets the members declared by the fragment's base classes
 * (Android injector, analytics helper and context) and then this fragment's own six fields through
 * the static setters. Each provider is asked once per injection, so every fragment gets whatever
 * instance its provider returns at that time.
 */
package bbm.browse.product.search.view;

import android.content.Context;

import bbm.browse.product.search.ProductSearchContract;
import bbm.browse.sort.SessionState;
import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.SearchHeaderAdapterDelegate;

import com.velnerix.bbm.app.base.BaseFragment_MembersInjector;
import com.velnerix.bbm.app.base.ErrorFragment_MembersInjector;
import com.velnerix.bbm.app.navigation2.IntentNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductSearchFragment_MembersInjector implements MembersInjector<ProductSearchFragment> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> helperProvider;

  private Provider<Context> contextProvider;

  private Provider<ProductSearchContract.SearchPresenter> presenterProvider;

  /**
   * Two providers of the same adapter type, one per list; if both returned one shared adapter,
   * recent searches and suggestions would show the same hints.
   */
  private Provider<SearchHintsAdapter> suggestAdapterProvider;

  private Provider<SearchHintsAdapter> recentAdapterProvider;

  private Provider<SearchHeaderAdapterDelegate> navigatorProvider;

  private Provider<SessionState> trackerProvider;

  private Provider<MainToolbarSetter> toolbarProvider;

  public ProductSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> helperProvider,
      Provider<Context> contextProvider,
      Provider<ProductSearchContract.SearchPresenter> presenterProvider,
      Provider<SearchHintsAdapter> suggestAdapterProvider,
      Provider<SearchHintsAdapter> recentAdapterProvider,
      Provider<SearchHeaderAdapterDelegate> navigatorProvider,
      Provider<SessionState> trackerProvider,
      Provider<MainToolbarSetter> toolbarProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.helperProvider = helperProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.suggestAdapterProvider = suggestAdapterProvider;
    this.recentAdapterProvider = recentAdapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.toolbarProvider = toolbarProvider;
  }

  @Override
  public void injectMembers(ProductSearchFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(ProductSearchFragment instance) {
    // Base-class members are set before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectAnalytics(instance, helperProvider.get());
    ErrorFragment_MembersInjector.injectContext(instance, contextProvider.get());
    setPresenter(instance, presenterProvider.get());
    setSuggestAdapter(instance, suggestAdapterProvider.get());
    setRecentAdapter(instance, recentAdapterProvider.get());
    setNavigator(instance, navigatorProvider.get());
    setTracker(instance, trackerProvider.get());
    setToolbarConfig(instance, toolbarProvider.get());
  }

  /**
   * The static setters write package-private fields directly, which is why the fragment's injected
   * fields cannot be private.
   */
  public static void setPresenter(ProductSearchFragment instance,
      ProductSearchContract.SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setSuggestAdapter(ProductSearchFragment instance, SearchHintsAdapter adapter) {
    instance.suggestAdapter = adapter;
  }

  public static void setRecentAdapter(ProductSearchFragment instance, SearchHintsAdapter adapter) {
    instance.recentAdapter = adapter;
  }

  public static void setNavigator(ProductSearchFragment instance,
      SearchHeaderAdapterDelegate navigator) {
    instance.navigator = navigator;
  }

  /**
   * The value lands in the fragment's analyticsTracker field, whose queryTextChanges and
   * querySubmissions streams feed the presenter.
   */
  public static void setTracker(ProductSearchFragment instance, SessionState tracker) {
    instance.analyticsTracker = tracker;
  }

  public static void setToolbarConfig(ProductSearchFragment instance,
      MainToolbarSetter toolbarConfig) {
    instance.toolbarConfig = toolbarConfig;
  }
}
