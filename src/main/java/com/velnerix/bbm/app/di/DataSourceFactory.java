/*
 * Provides the DataSource binding for injection. The static provideDataSource path takes an
 * already resolved MenuItemRepository instead of a provider.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.menu.DataSource;
import app.menu.MenuItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * DataSource comes from CoreModule2.provideHomeActions, fed a MenuItemRepository. Each get()
 * re-runs both the provider and the module method.
 */
public final class DataSourceFactory implements Factory<DataSource> {
  private final CoreModule2 module;

  /**
   * Resolved once per get(), so the module receives whatever instance this provider returns at
   * that moment.
   */
  private final Provider<MenuItemRepository> provider;

  public DataSourceFactory(CoreModule2 module, Provider<MenuItemRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DataSource get() {
    return provideDataSource(module, provider.get());
  }

  public static DataSourceFactory create(CoreModule2 module, Provider<MenuItemRepository> provider) {
    return new DataSourceFactory(module, provider);
  }

  public static DataSource provideDataSource(CoreModule2 instance, MenuItemRepository provider) {
    // A null from provideHomeActions is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeActions(provider));
  }
}
