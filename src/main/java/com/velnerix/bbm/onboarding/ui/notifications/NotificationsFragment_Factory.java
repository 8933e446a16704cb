/*
 * Builds a NotificationsFragment in three stages: a FragmentNavigator goes to the constructor, the
 * Android injector and view model factory are then set through the DaggerFragment and BaseFragment
 * member injectors, and last an FcmRegistrar is set through NotificationsFragment_MembersInjector.
 * Every get() call asks all four providers and returns a new fragment.
 */
package com.velnerix.bbm.onboarding.ui.notifications;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment_MembersInjector;
import javax.inject.Provider;

import app.di.factories2.FragmentNavigator;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import app.notifications.FcmRegistrar;

public final class NotificationsFragment_Factory implements Factory<NotificationsFragment> {
  private final Provider<FragmentNavigator> navigatorProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the FcmRegistrar that injectPresenter writes into the pushInitializer field.
   */
  private final Provider<FcmRegistrar> pushRegistrarProvider;

  public NotificationsFragment_Factory(Provider<FragmentNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FcmRegistrar> pushRegistrarProvider) {
    this.navigatorProvider = navigatorProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushRegistrarProvider = pushRegistrarProvider;
  }

  public static NotificationsFragment_Factory create(
      Provider<FragmentNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FcmRegistrar> pushRegistrarProvider) {
    return new NotificationsFragment_Factory(navigatorProvider, androidInjectorProvider, viewModelFactoryProvider, pushRegistrarProvider);
  }

  /**
   * Takes only the navigator because it is the one constructor argument; the other three values
   * are set as fields afterwards in get(), so a fragment built here alone has not received them
   * from this factory.
   */
  public static NotificationsFragment newNotificationsFragment(FragmentNavigator navigator) {
    return new NotificationsFragment(navigator);
  }

  @Override
  public NotificationsFragment get() {
    NotificationsFragment instance = newNotificationsFragment(navigatorProvider.get());
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // NotificationsFragment_MembersInjector accepts a BaseNotificationsFragment, so this call
    // compiles only because NotificationsFragment is one.
    NotificationsFragment_MembersInjector.injectPresenter(instance, pushRegistrarProvider.get());
    return instance;
  }
}
