/*
 * Dagger factory that builds Checkable2 from a PreferencesManager and a Clock via
 * AppModule.provideRatingRequestPolicy, resolving both inputs again on each get().
 */
package com.velnerix.bbm.app.di;

import app.queue.Checkable2;
import javax.inject.Provider;
import com.velnerix.bbm.app.utils.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.storage.PreferencesManager;

public final class CheckableFactory implements Factory<Checkable2> {
  private final AppModule module;

  /**
   * Feeds the first argument of provideRatingRequestPolicy, and the argument order must match that
   * method's signature.
   */
  private final Provider<PreferencesManager> firstProvider;

  private final Provider<Clock> secondProvider;

  public CheckableFactory(AppModule module,
      Provider<PreferencesManager> firstProvider, Provider<Clock> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Checkable2 get() {
    // Java evaluates arguments left to right, so the PreferencesManager is obtained before the
    // Clock.
    return provideCheckable(module, firstProvider.get(), secondProvider.get());
  }

  public static CheckableFactory create(AppModule module,
      Provider<PreferencesManager> firstProvider, Provider<Clock> secondProvider) {
    return new CheckableFactory(module, firstProvider, secondProvider);
  }

  public static Checkable2 provideCheckable(AppModule instance, PreferencesManager first,
      Clock second) {
    // Throws NullPointerException if the policy method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingRequestPolicy(first, second));
  }
}
