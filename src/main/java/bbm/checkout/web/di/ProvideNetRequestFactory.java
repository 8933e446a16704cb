/*
 * Dagger factory for the UrlHandler binding, built by passing a TelephoneUrlHandler, held in the
 * field named viewProvider, through CheckoutModule.provideUrlHandler. get() resolves that handler
 * and delegates to the static proxy.
 */
package bbm.checkout.web.di;

import com.velnerix.bbm.app.net.navigation.UrlHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNetRequestFactory implements Factory<UrlHandler> {
  private final CheckoutModule module;
  private final Provider<bbm.checkout.web.view.TelephoneUrlHandler> viewProvider;

  public ProvideNetRequestFactory(CheckoutModule module,
      Provider<bbm.checkout.web.view.TelephoneUrlHandler> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public UrlHandler get() {
    // No caching here: each call asks the provider and then the module again.
    return proxyProvideUrlHandler(module, viewProvider.get());
  }

  public static ProvideNetRequestFactory create(CheckoutModule module,
      Provider<bbm.checkout.web.view.TelephoneUrlHandler> viewProvider) {
    return new ProvideNetRequestFactory(module, viewProvider);
  }

  public static UrlHandler proxyProvideUrlHandler(CheckoutModule module,
      bbm.checkout.web.view.TelephoneUrlHandler view) {
    // A null from the module method raises NullPointerException rather than reaching injection.
    return Preconditions.checkNotNull(
        module.provideUrlHandler(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
