/*
 * Dagger factory that wraps AppRatingPreferences into a SessionStore via
 * AppModule.provideAppRatingRequestRepository, calling the module again on each get().
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.AppRatingPreferences;
import com.velnerix.bbm.app.repository.SessionStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory3 implements Factory<SessionStore> {
  private final AppModule module;

  /**
   * Provider of the preferences object, read on every get() because this factory stores no result.
   */
  private final Provider<AppRatingPreferences> dependencyProvider;

  public RepositoryFactory3(AppModule module,
      Provider<AppRatingPreferences> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SessionStore get() {
    return provideRepository(module, dependencyProvider.get());
  }

  public static RepositoryFactory3 create(AppModule module,
      Provider<AppRatingPreferences> dependencyProvider) {
    return new RepositoryFactory3(module, dependencyProvider);
  }

  public static SessionStore provideRepository(AppModule instance,
      AppRatingPreferences dependency) {
    // Throws NullPointerException if the module returns null. The static form serves callers that
    // have no factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRatingRequestRepository(dependency));
  }
}
