/*
 * Builds a GreetingFragment with its no-argument constructor, then sets the Android injector and
 * the view model factory on it through the DaggerFragment and BaseFragment member injectors.
 */
package com.velnerix.bbm.onboarding.ui.greeting;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment_MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

public final class GreetingFragmentFactory implements Factory<GreetingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GreetingFragmentFactory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                 Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static GreetingFragmentFactory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GreetingFragmentFactory(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the fragment without a factory
   * instance; it sets no fields, so the two injections in get() still have to follow.
   */
  public static GreetingFragment newGreetingFragment() {
    return new GreetingFragment();
  }

  @Override
  public GreetingFragment get() {
    // Construction has to come first so the injections below have an instance; every get() returns
    // a new fragment and asks both providers again, so sharing depends on how those providers are
    // bound.
    GreetingFragment instance = newGreetingFragment();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }
}
