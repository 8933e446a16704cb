/*
 * Supplies a PrefsStore by passing the SharedPreferencesCredentialsStorage from its provider to
 * ReviewModule.provideRepository. Nothing is cached, so each get() asks the provider and the
 * module again.
 */
package app.review.di;

import app.prefs.PrefsStore;
import app.prefs.SharedPreferencesCredentialsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewMapperFactory implements Factory<PrefsStore> {
  private final ReviewModule module;

  private final Provider<SharedPreferencesCredentialsStorage> provider;

  public ReviewMapperFactory(ReviewModule module,
      Provider<SharedPreferencesCredentialsStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PrefsStore get() {
    return provideReviewMapper(module, provider.get());
  }

  public static ReviewMapperFactory create(ReviewModule module,
      Provider<SharedPreferencesCredentialsStorage> provider) {
    return new ReviewMapperFactory(module, provider);
  }

  /**
   * Needs only the module and the storage, not a factory instance. A null from provideRepository
   * throws a NullPointerException through Preconditions.
   */
  public static PrefsStore provideReviewMapper(ReviewModule instance,
      SharedPreferencesCredentialsStorage model) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(model));
  }
}
