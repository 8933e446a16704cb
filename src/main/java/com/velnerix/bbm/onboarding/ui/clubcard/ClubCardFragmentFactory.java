/*
 * Creates a ClubCardFragment for Dagger. The fragment navigator goes through the constructor, then
 * the member injectors set the Android injector and the ViewModel factory. Every call to get()
 * reads the three providers and builds a new fragment, while newInstance alone only runs the
 * constructor.
 */
package com.velnerix.bbm.onboarding.ui.clubcard;

import androidx.lifecycle.ViewModelProvider;

import app.di.factories2.FragmentNavigator;
import javax.inject.Provider;

import base.BaseFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

public final class ClubCardFragmentFactory implements Factory<ClubCardFragment> {
  private final Provider fragmentNavigatorProvider;

  private final Provider androidInjectorProvider;

  private final Provider viewModelFactoryProvider;

  public ClubCardFragmentFactory(Provider fragmentNavigatorProvider,
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ClubCardFragment get() {
    // Construction has to come before the member injections, because they write into this
    // instance.
    ClubCardFragment instance = newInstance((FragmentNavigator) fragmentNavigatorProvider.get());
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    return instance;
  }

  public static ClubCardFragmentFactory create(
      Provider fragmentNavigatorProvider,
      Provider androidInjectorProvider,
      Provider viewModelFactoryProvider) {
    return new ClubCardFragmentFactory(fragmentNavigatorProvider, androidInjectorProvider, viewModelFactoryProvider);
  }

  public static ClubCardFragment newInstance(FragmentNavigator fragmentNavigator) {
    return new ClubCardFragment(fragmentNavigator);
  }
}
