/*
 * Dagger factory binding ContentRepository to AppModule4.provideEcreboApiRepository applied to an
 * EcreboValidationRepository; each get() resolves that repository and calls the module again.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.repository.ContentRepository;
import com.velnerix.bbm.app.repository.EcreboValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory2 implements Factory<ContentRepository> {
  private final AppModule4 module;

  /**
   * Not read at construction; the EcreboValidationRepository is requested only when get() runs.
   */
  private final Provider<EcreboValidationRepository> provider;

  public RepositoryFactory2(AppModule4 module,
      Provider<EcreboValidationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContentRepository get() {
    return provideRepository(module, provider.get());
  }

  public static RepositoryFactory2 create(AppModule4 module,
      Provider<EcreboValidationRepository> provider) {
    return new RepositoryFactory2(module, provider);
  }

  public static ContentRepository provideRepository(AppModule4 instance,
      EcreboValidationRepository repository) {
    // A null return throws NullPointerException rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideEcreboApiRepository(repository));
  }
}
