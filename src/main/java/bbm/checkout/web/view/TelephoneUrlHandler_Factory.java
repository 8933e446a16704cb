/*
 * A Dagger factory that builds a new TelephoneUrlHandler on every get(), taking the opener from
 * its provider each time. It caches nothing, so any sharing comes from the provider's scope.
 */
package bbm.checkout.web.view;

import com.velnerix.bbm.app.net.navigation.WebViewUrlHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephoneUrlHandler_Factory implements Factory<TelephoneUrlHandler> {
  private final Provider<WebViewUrlHandler> urlOpenerProvider;

  public TelephoneUrlHandler_Factory(Provider<WebViewUrlHandler> urlOpenerProvider) {
    this.urlOpenerProvider = urlOpenerProvider;
  }

  @Override
  public TelephoneUrlHandler get() {
    return newInstance();
  }

  public TelephoneUrlHandler newInstance() {
    return new TelephoneUrlHandler(urlOpenerProvider.get());
  }

  /**
   * Static entry point for wiring code that has a provider but no factory instance.
   */
  public static TelephoneUrlHandler_Factory create(Provider<WebViewUrlHandler> urlOpenerProvider) {
    return new TelephoneUrlHandler_Factory(urlOpenerProvider);
  }
}
