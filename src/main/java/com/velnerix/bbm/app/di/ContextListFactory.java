/*
 * Builds a List through LegalLinksModule.provideLegalLinks from a Context and AccountSettings,
 * each fetched from its own Provider. get() gathers both values and calls the static provision
 * method, and create is a static wrapper around the constructor.
 */
package com.velnerix.bbm.app.di;

import android.content.Context;

import app.config2.AccountSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ContextListFactory implements Factory<List> {
  private final LegalLinksModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountSettings> configProvider;

  public ContextListFactory(LegalLinksModule module, Provider<Context> contextProvider,
      Provider<AccountSettings> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public List get() {
    // The Context Provider is queried before the AccountSettings Provider, as Java evaluates
    // arguments left to right.
    return provideContextList(module, contextProvider.get(), configProvider.get());
  }

  public static ContextListFactory create(LegalLinksModule module,
      Provider<Context> contextProvider, Provider<AccountSettings> configProvider) {
    return new ContextListFactory(module, contextProvider, configProvider);
  }

  public static List provideContextList(LegalLinksModule instance, Context context,
      AccountSettings config) {
    // The list from the module is checked for null and returned as is, with no copy or wrapping
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideLegalLinks(context, config));
  }
}
