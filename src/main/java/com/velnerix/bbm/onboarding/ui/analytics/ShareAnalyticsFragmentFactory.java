/*
 * Builds a ShareAnalyticsFragment in two stages. A fragment navigator and a preferences manager go
 * through the constructor, then an Android injector and a ViewModel factory are applied through
 * member injection. get() runs both stages on every call, reading all four providers, and returns
 * the finished fragment. newInstance alone only runs the constructor and skips the two member
 * injections.
 */
package com.velnerix.bbm.onboarding.ui.analytics;

import androidx.lifecycle.ViewModelProvider;

import app.di.factories2.FragmentNavigator;
import app.storage.PreferencesManager;
import javax.inject.Provider;

import base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

public final class ShareAnalyticsFragmentFactory implements Factory<ShareAnalyticsFragment> {
  private final Provider fragmentNavigatorProvider;

  private final Provider preferencesManagerProvider;

  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  public ShareAnalyticsFragmentFactory(Provider fragmentNavigatorProvider,
      Provider preferencesManagerProvider,
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ShareAnalyticsFragment get() {
    // The constructor must run first, because the member injectors need an existing instance to
    // write into.
    ShareAnalyticsFragment instance = newInstance((FragmentNavigator) fragmentNavigatorProvider.get(), (PreferencesManager) preferencesManagerProvider.get());
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    // Leaving out either injection call would return a fragment without its Android injector or
    // its ViewModel factory.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    return instance;
  }

  public static ShareAnalyticsFragmentFactory create(
      Provider fragmentNavigatorProvider,
      Provider preferencesManagerProvider,
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    return new ShareAnalyticsFragmentFactory(fragmentNavigatorProvider, preferencesManagerProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  public static ShareAnalyticsFragment newInstance(FragmentNavigator fragmentNavigator,
      PreferencesManager preferencesManager) {
    return new ShareAnalyticsFragment(fragmentNavigator, preferencesManager);
  }
}
