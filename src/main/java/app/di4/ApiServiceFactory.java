/*
 * Dagger factory producing an AddToWalletLinkProvider from FragmentModule.provideAddToWalletLink,
 * fed by an AppHashProvider taken from the provider stored at construction.
 */
package app.di4;

import app.hashing.AddToWalletLinkProvider;
import app.hashing.AppHashProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<AddToWalletLinkProvider> {
  private final FragmentModule module;

  private final javax.inject.Provider hashProvider;

  public ApiServiceFactory(FragmentModule module,
      javax.inject.Provider reportsManagerProvider2) {
    this.module = module;
    this.hashProvider = reportsManagerProvider2;
  }

  @Override
  public AddToWalletLinkProvider get() {
    // Each call fetches again from hashProvider and calls the module again; the raw provider gives
    // an Object, so a provider of another type fails here with ClassCastException.
    return provideApiService(module, (AppHashProvider) hashProvider.get());
  }

  public static ApiServiceFactory create(FragmentModule module,
      javax.inject.Provider hash) {
    return new ApiServiceFactory(module, hash);
  }

  public static AddToWalletLinkProvider provideApiService(FragmentModule instance,
      AppHashProvider hash) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToWalletLink(hash));
  }
}
