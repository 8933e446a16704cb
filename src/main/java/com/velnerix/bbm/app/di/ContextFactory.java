/*
 * Dagger factory that derives an Android Context from the InjectingApplication via
 * CoreModule2.provideContext, fetching the application from its provider on each get().
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import app.base.injection.InjectingApplication;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final CoreModule2 module;

  /**
   * Provider of the application object, which is the only input the module needs to produce the
   * Context.
   */
  private final Provider<InjectingApplication> applicationProvider;

  public ContextFactory(CoreModule2 module,
      Provider<InjectingApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(CoreModule2 module,
      Provider<InjectingApplication> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(CoreModule2 instance,
      InjectingApplication application) {
    // NullPointerException is thrown if the module yields a null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
