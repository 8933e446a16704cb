package com.velnerix.bbm.app.base;

import android.content.Context;

import com.velnerix.bbm.app.navigation2.IntentNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ErrorFragmentMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<IntentNavigator> analyticsProvider;

  private Provider<MessageListener> basePresenterProvider;

  private Provider<Context> contextProvider;

  public ErrorFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IntentNavigator> analyticsProvider,
      Provider<MessageListener> basePresenterProvider,
      Provider<Context> contextProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.basePresenterProvider = basePresenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectErrorFragment((ErrorMainToolbarSetterFragment) instance);
  }

  /**
   * Repeats the BaseFragment injection steps, then sets the context field.
   */
  public void injectErrorFragment(ErrorMainToolbarSetterFragment errorMainToolbarSetterFragment) {
    DaggerFragment_MembersInjector.injectAndroidInjector(errorMainToolbarSetterFragment, androidInjectorProvider.get());
    BaseFragmentMembersInjector.injectFirstDependency(errorMainToolbarSetterFragment, analyticsProvider.get());
    BaseFragmentMembersInjector.injectListener(errorMainToolbarSetterFragment, basePresenterProvider.get());
    injectContext(errorMainToolbarSetterFragment, contextProvider.get());
  }

  public static void injectContext(ErrorMainToolbarSetterFragment errorMainToolbarSetterFragment,
      Context context) {
    errorMainToolbarSetterFragment.context = context;
  }
}
