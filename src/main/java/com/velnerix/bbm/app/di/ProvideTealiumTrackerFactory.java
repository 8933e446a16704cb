package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.tealium.core.Tealium;
import com.tealium.core.TealiumConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Passes the TealiumConfig value and a raw List to the module's provideTealium. The list's element type is
 * not checked here.
 */
public final class ProvideTealiumTrackerFactory implements Factory<Tealium> {
  private final AppModule module;

  private final Provider<TealiumConfig> configProvider;

  private final Provider<List> listProvider;

  public ProvideTealiumTrackerFactory(AppModule module, Provider<TealiumConfig> configProvider,
      Provider<List> listProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.listProvider = listProvider;
  }

  /**
   * Both inputs are resolved on every call, TealiumConfig first and then the list. A null from the module
   * throws NullPointerException.
   */
  @Override
  public Tealium get() {
    return provideTealiumTracker(module, configProvider.get(), listProvider.get());
  }

  public static ProvideTealiumTrackerFactory create(AppModule module,
      Provider<TealiumConfig> configProvider, Provider<List> listProvider) {
    return new ProvideTealiumTrackerFactory(module, configProvider, listProvider);
  }

  public static Tealium provideTealiumTracker(AppModule instance, TealiumConfig config, List list) {
    return Preconditions.checkNotNullFromProvides(instance.provideTealium(config, list));
  }
}
