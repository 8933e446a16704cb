/*
 * Builds a new WebViewUrlHandler each time get() is called. It takes a listener, an
 * ExternalUrlChecker and an AppConfig2 from the three providers at that moment. Nothing is cached
 * here, so any sharing of instances depends on how the providers are scoped. create() is a static
 * shorthand for the constructor.
 */
package com.velnerix.bbm.app.net.navigation;

import app.urlfilter.ExternalUrlChecker;
import app.config2.AppConfig2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<WebViewUrlHandler> {
  private final Provider<NavigationWebViewClient.Listener> listenerProvider;
  private final Provider<ExternalUrlChecker> browseProvider;
  private final Provider<AppConfig2> appProvider;

  public ClientFactory(Provider<NavigationWebViewClient.Listener> listenerProvider, Provider<ExternalUrlChecker> browseProvider, Provider<AppConfig2> appProvider) {
    this.listenerProvider = listenerProvider;
    this.browseProvider = browseProvider;
    this.appProvider = appProvider;
  }

  @Override public WebViewUrlHandler get() {
    // The providers are read on every call, not at construction, so unscoped providers give each
    // handler its own instances.
    return new WebViewUrlHandler(listenerProvider.get(), browseProvider.get(), appProvider.get());
  }

  public static ClientFactory create(Provider<NavigationWebViewClient.Listener> listenerProvider, Provider<ExternalUrlChecker> browseProvider, Provider<AppConfig2> appProvider) {
    return new ClientFactory(listenerProvider, browseProvider, appProvider);
  }
}
