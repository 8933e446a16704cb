package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.tealium.core.s_2;
import com.tealium.core.t_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

/**
 * Passes the t_2 value and a raw List to the module's provideTealium. The list's element type is
 * not checked here.
 */
public final class ProvideTealiumTrackerFactory implements Factory<s_2> {
  private final AppModule module;

  private final Provider<t_2> configProvider;

  private final Provider<List> listProvider;

  public ProvideTealiumTrackerFactory(AppModule module, Provider<t_2> configProvider,
      Provider<List> listProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.listProvider = listProvider;
  }

  /**
   * Both inputs are resolved on every call, t_2 first and then the list. A null from the module
   * throws NullPointerException.
   */
  @Override
  public s_2 get() {
    return provideTealiumTracker(module, configProvider.get(), listProvider.get());
  }

  public static ProvideTealiumTrackerFactory create(AppModule module,
      Provider<t_2> configProvider, Provider<List> listProvider) {
    return new ProvideTealiumTrackerFactory(module, configProvider, listProvider);
  }

  public static s_2 provideTealiumTracker(AppModule instance, t_2 config, List list) {
    return Preconditions.checkNotNullFromProvides(instance.provideTealium(config, list));
  }
}
