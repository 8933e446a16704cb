/*
 * Fills CategoryFragment's injected fields from providers. injectMembers delegates to
 * injectFields, which first sets the base-class members (the Android injector, then the
 * IntentNavigator through the base fragment's analytics injector) and then the fragment's own
 * toolbar setter, presenter, adapter and search bar. Every provider is read afresh on each call.
 * The static inject methods write the fragment's package-private fields directly, so they only
 * work from this package.
 */
package com.velnerix.bbm.categories.view;

import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.SearchHeaderAdapterDelegate;

import com.velnerix.bbm.app.base.BaseFragmentMembersInjector;
import com.velnerix.bbm.app.navigation2.IntentNavigator;
import com.velnerix.bbm.categories.CategoryContract;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Holds an IntentNavigator, which is handed to the base injector's injectAnalytics.
   */
  private Provider<IntentNavigator> trackerProvider;

  private Provider<MainToolbarSetter> toolbarConfigProvider;

  private Provider<CategoryContract.CategoryPresenter> presenterProvider;

  private Provider<BaseCategoriesAdapter> adapterProvider;

  private Provider<SearchHeaderAdapterDelegate> searchBarProvider;

  public CategoryFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> trackerProvider,
      Provider<MainToolbarSetter> toolbarConfigProvider,
      Provider<CategoryContract.CategoryPresenter> presenterProvider,
      Provider<BaseCategoriesAdapter> adapterProvider,
      Provider<SearchHeaderAdapterDelegate> searchBarProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.trackerProvider = trackerProvider;
    this.toolbarConfigProvider = toolbarConfigProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.searchBarProvider = searchBarProvider;
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectFields(instance);
  }

  public void injectFields(CategoryFragment instance) {
    // Base-class members are set before the fragment's own fields, so this order follows the class
    // hierarchy.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectAnalytics(instance, trackerProvider.get());
    injectToolbarConfig(instance, toolbarConfigProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSearchBar(instance, searchBarProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. Like the three below, it only
   * assigns the field.
   */
  public static void injectToolbarConfig(
      CategoryFragment instance, MainToolbarSetter toolbarConfig) {
    instance.toolbarConfig = toolbarConfig;
  }

  public static void injectPresenter(
      CategoryFragment instance, CategoryContract.CategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(CategoryFragment instance, BaseCategoriesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectSearchBar(
      CategoryFragment instance, SearchHeaderAdapterDelegate searchBar) {
    instance.searchBar = searchBar;
  }
}
