/*
 * Produces a new StoreSource on each get(), passing it a CustomerService, a ShopApi, a
 * SchedulerProvider and a SessionStore resolved from their providers at call time.
 */
package com.velnerix.bbm.app.domain.startup;

import app.dispatchers.SchedulerProvider;
import com.velnerix.bbm.app.repository.CustomerService;
import com.velnerix.bbm.app.repository.ShopApi;
import com.velnerix.bbm.app.l.SessionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupTaskFactory implements Factory<StoreSource> {
  private final Provider<CustomerService> customerService;

  /**
   * Field names do not follow their types: profileManager supplies the ShopApi and apiClient
   * supplies the SchedulerProvider.
   */
  private final Provider<ShopApi> profileManager;

  private final Provider<SchedulerProvider> apiClient;

  private final Provider<SessionStore> sessionStore;

  public StartupTaskFactory(Provider<CustomerService> customerService, Provider<ShopApi> profileManager, Provider<SchedulerProvider> apiClient, Provider<SessionStore> sessionStore) {
    this.customerService = customerService;
    this.profileManager = profileManager;
    this.apiClient = apiClient;
    this.sessionStore = sessionStore;
  }

  @Override
  public StoreSource get() {
    // Every get() resolves all four providers again, so the scoping of those providers decides
    // whether StoreSource instances share dependencies.
    return new StoreSource(customerService.get(), profileManager.get(), apiClient.get(), sessionStore.get());
  }

  public static StartupTaskFactory create(Provider<CustomerService> customerService, Provider<ShopApi> profileManager, Provider<SchedulerProvider> apiClient, Provider<SessionStore> sessionStore) {
    return new StartupTaskFactory(customerService, profileManager, apiClient, sessionStore);
  }
}
