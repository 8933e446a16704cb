/*
 * Dagger factory that binds CustomerDataRepository. It passes a CustomerRepositoryImpl to
 * RepositoryModule.provideGciRestRepository and returns that result after a null check.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;
import com.velnerix.bbm.app.repository.CustomerDataRepository;
import com.velnerix.bbm.app.repository.CustomerRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerDataRepositoryFactory implements Factory<CustomerDataRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the concrete repository, and is read on every get() call because this factory keeps
   * no instance.
   */
  private final Provider<CustomerRepositoryImpl> dependencyProvider;

  public CustomerDataRepositoryFactory(RepositoryModule module,
      Provider<CustomerRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CustomerDataRepository get() {
    return provideCustomerDataRepository(module, dependencyProvider.get());
  }

  public static CustomerDataRepositoryFactory create(RepositoryModule module,
      Provider<CustomerRepositoryImpl> dependencyProvider) {
    // Static creation method taking the same arguments as the constructor.
    return new CustomerDataRepositoryFactory(module, dependencyProvider);
  }

  public static CustomerDataRepository provideCustomerDataRepository(RepositoryModule instance,
      CustomerRepositoryImpl dependency) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGciRestRepository(dependency));
  }
}
