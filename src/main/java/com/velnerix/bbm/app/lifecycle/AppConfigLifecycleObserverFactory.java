/*
 * Builds AppConfigLifecycleObserver instances for Dagger from three providers. Each get() or
 * provideObserver() call asks every provider for a value and constructs a new observer. Whether
 * the manager, settings and broadcaster are shared across observers therefore depends on the
 * providers passed in.
 */
package com.velnerix.bbm.app.lifecycle;

import com.velnerix.bbm.app.broadcast.MaintenanceBroadcaster;
import com.velnerix.bbm.app.domain.config.AppConfigManager;
import com.velnerix.bbm.app.domain.config.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AppConfigLifecycleObserverFactory implements Factory<AppConfigLifecycleObserver> {
  private final Provider<AppConfigManager> configRepositoryProvider;

  /**
   * Supplies the AppSettings that the observer stores in its reset field.
   */
  private final Provider<AppSettings> sessionMonitorProvider;

  private final Provider<MaintenanceBroadcaster> broadcastSenderProvider;

  public AppConfigLifecycleObserverFactory(Provider<AppConfigManager> configRepositoryProvider,
      Provider<AppSettings> sessionMonitorProvider,
      Provider<MaintenanceBroadcaster> broadcastSenderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionMonitorProvider = sessionMonitorProvider;
    this.broadcastSenderProvider = broadcastSenderProvider;
  }

  @Override
  public AppConfigLifecycleObserver get() {
    return provideObserver();
  }

  public AppConfigLifecycleObserver provideObserver() {
    return new AppConfigLifecycleObserver(
        configRepositoryProvider.get(),
        sessionMonitorProvider.get(),
        broadcastSenderProvider.get());
  }

  /**
   * Only wraps the providers, so no provider is called until get().
   */
  public static AppConfigLifecycleObserverFactory create(Provider<AppConfigManager> configRepositoryProvider,
       Provider<AppSettings> sessionMonitorProvider,
       Provider<MaintenanceBroadcaster> broadcastSenderProvider) {
    return new AppConfigLifecycleObserverFactory(
        configRepositoryProvider, sessionMonitorProvider, broadcastSenderProvider);
  }
}
