package com.velnerix.bbm.onboarding.ui.splash;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;

import base.BaseFragment_MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a SplashFragment with a NavDirections passed to its constructor. The injector and the view model
 * factory are set as fields afterwards.
 */
public final class SplashFragment_Factory implements Factory<SplashFragment> {
  private final Provider<NavDirections> navControllerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashFragment_Factory(Provider<NavDirections> navControllerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.navControllerProvider = navControllerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static SplashFragment_Factory create(Provider<NavDirections> navControllerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashFragment_Factory(navControllerProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  public static SplashFragment newSplashFragment(NavDirections navController) {
    return new SplashFragment(navController);
  }

  @Override
  public SplashFragment get() {
    // Each get() asks the provider for a NavDirections and builds a new fragment; nothing is reused between
    // calls.
    SplashFragment instance = newSplashFragment(navControllerProvider.get());
    // Field injection follows construction, so these two fields are unset while the SplashFragment
    // constructor runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }
}
