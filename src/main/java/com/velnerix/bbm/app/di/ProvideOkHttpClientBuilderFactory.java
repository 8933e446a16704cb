/*
 * Assembles an OkHttpClient.Builder by taking five inputs from their providers and passing them to
 * NetworkModule2.provideOkHttpClientBuilder: a Cache, a PreferencesManager, a ChangeNotifier, an
 * AccountSettings and an ApiGuardProxy. Each get() resolves all five providers and calls the
 * module anew, so this class shares nothing between calls.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import app.config2.AccountSettings;
import com.velnerix.bbm.app.net.protection.ApiGuardProxy;
import app.storage.PreferencesManager;
import com.velnerix.bbm.app.view.ChangeNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule2 module;

  private final Provider<Cache> cacheProvider;

  /**
   * Provides the PreferencesManager that is handed over as the interceptor argument.
   */
  private final Provider<PreferencesManager> interceptorProvider;

  /**
   * Provides the ChangeNotifier that is passed as the view argument.
   */
  private final Provider<ChangeNotifier> viewProvider;

  /**
   * Provides the AccountSettings that is passed as the logger argument.
   */
  private final Provider<AccountSettings> loggerProvider;

  private final Provider<ApiGuardProxy> protectionProvider;

  public ProvideOkHttpClientBuilderFactory(NetworkModule2 module,
      Provider<Cache> cacheProvider, Provider<PreferencesManager> interceptorProvider,
      Provider<ChangeNotifier> viewProvider, Provider<AccountSettings> loggerProvider,
      Provider<ApiGuardProxy> protectionProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
    this.viewProvider = viewProvider;
    this.loggerProvider = loggerProvider;
    this.protectionProvider = protectionProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The providers are read left to right in parameter order: cache, PreferencesManager,
    // ChangeNotifier, AccountSettings, ApiGuardProxy. If any of them throws, the ones after it are
    // not read and the module is not called.
    return provideOkHttpClientBuilder(module, cacheProvider.get(), interceptorProvider.get(), viewProvider.get(), loggerProvider.get(), protectionProvider.get());
  }

  public static ProvideOkHttpClientBuilderFactory create(NetworkModule2 module,
      Provider<Cache> cacheProvider, Provider<PreferencesManager> interceptorProvider,
      Provider<ChangeNotifier> viewProvider, Provider<AccountSettings> loggerProvider,
      Provider<ApiGuardProxy> protectionProvider) {
    return new ProvideOkHttpClientBuilderFactory(module, cacheProvider, interceptorProvider, viewProvider, loggerProvider, protectionProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule2 instance,
      Cache cache, PreferencesManager interceptor, ChangeNotifier view, AccountSettings logger,
      ApiGuardProxy protection) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(cache, interceptor, view, logger, protection));
  }
}
