/*
 * Dagger factory exposing a TokenAuthenticator as an OkHttp Authenticator. get() casts the raw
 * provider's value and routes it through NetworkModule.provideAuthenticator.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Authenticator;

import app.usecase.factory.TokenAuthenticator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatorFactory implements Factory<Authenticator> {
  private final NetworkModule module;

  private final javax.inject.Provider providerProvider;

  public AuthenticatorFactory(NetworkModule module,
      javax.inject.Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public Authenticator get() {
    // NetworkModule returns its argument unchanged, so the Authenticator handed out is exactly the
    // object this provider supplied.
    return provideAuthenticator(module, (TokenAuthenticator) providerProvider.get());
  }

  public static AuthenticatorFactory create(NetworkModule module,
      javax.inject.Provider providerProvider) {
    return new AuthenticatorFactory(module, providerProvider);
  }

  // If the module returns null, checkNotNullFromProvides throws NullPointerException.
  public static Authenticator provideAuthenticator(NetworkModule instance,
      TokenAuthenticator tokenAuthenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(tokenAuthenticator));
  }
}
