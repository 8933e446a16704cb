/*
 * Dagger factory that builds the ProductRepository binding from three inputs: a remote customer
 * repository, a CustomerRepositoryImpl and a persistent config store. get() resolves all three
 * providers in field order and hands them to the module's provideApiRestRepository. The module's
 * result is checked for null before it is returned.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.CustomerRepositoryImpl;
import com.velnerix.bbm.app.repository.ProductRepository;
import com.velnerix.bbm.app.repository.RemoteCustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import config.ConfigPersistentRepository;

public final class RepositoryFactory4 implements Factory<ProductRepository> {
  private final AppModule4 module;

  /**
   * Feeds the parameter named remote. firstProvider, secondProvider and thirdProvider map by
   * position to remote, apiRest and store.
   */
  private final Provider<RemoteCustomerRepository> firstProvider;

  private final Provider<CustomerRepositoryImpl> secondProvider;

  private final Provider<ConfigPersistentRepository> thirdProvider;

  public RepositoryFactory4(AppModule4 module,
      Provider<RemoteCustomerRepository> firstProvider,
      Provider<CustomerRepositoryImpl> secondProvider,
      Provider<ConfigPersistentRepository> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ProductRepository get() {
    // Three provider lookups happen on every call, left to right. If one throws, the later ones
    // are not reached.
    return provideRepository(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RepositoryFactory4 create(AppModule4 module,
      Provider<RemoteCustomerRepository> firstProvider,
      Provider<CustomerRepositoryImpl> secondProvider,
      Provider<ConfigPersistentRepository> thirdProvider) {
    return new RepositoryFactory4(module, firstProvider, secondProvider, thirdProvider);
  }

  public static ProductRepository provideRepository(AppModule4 instance,
      RemoteCustomerRepository remote, CustomerRepositoryImpl apiRest,
      ConfigPersistentRepository store) {
    // All three parameter types differ, so a reordering mistake fails to compile rather than
    // silently swapping inputs. A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRestRepository(remote, apiRest, store));
  }
}
