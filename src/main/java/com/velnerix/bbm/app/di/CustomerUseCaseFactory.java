/*
 * Produces a CustomerMobileUseCase from a CustomerMobileUseCase2 via
 * AppModule2.provideCustomerUseCase. get() resolves the CustomerMobileUseCase2 provider, then
 * passes the value to the static method. That method calls the module and rejects a null result.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase;
import com.velnerix.bbm.app.domain.usecase.customer.CustomerMobileUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerUseCaseFactory implements Factory<CustomerMobileUseCase> {
  private final AppModule2 module;

  private final Provider<CustomerMobileUseCase2> provider;

  public CustomerUseCaseFactory(AppModule2 module,
      Provider<CustomerMobileUseCase2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerMobileUseCase get() {
    // A fresh provider lookup and module call happen on every invocation.
    return provideCustomerUseCase(module, provider.get());
  }

  public static CustomerUseCaseFactory create(AppModule2 module,
      Provider<CustomerMobileUseCase2> provider) {
    return new CustomerUseCaseFactory(module, provider);
  }

  public static CustomerMobileUseCase provideCustomerUseCase(AppModule2 instance,
      CustomerMobileUseCase2 provider) {
    // The module's return value is handed back as is when non-null. A null raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerUseCase(provider));
  }
}
