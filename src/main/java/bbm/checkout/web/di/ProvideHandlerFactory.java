/*
 * Dagger factory for an android.os.Handler that delegates each get() to
 * CheckoutModule.provideHandler and keeps no instance of its own, rejecting a null result.
 */
package bbm.checkout.web.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerFactory implements Factory<Handler> {
  private final CheckoutModule module;

  public ProvideHandlerFactory(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return proxyProvideHandler(module);
  }

  public static ProvideHandlerFactory create(CheckoutModule module) {
    return new ProvideHandlerFactory(module);
  }

  public static Handler proxyProvideHandler(CheckoutModule module) {
    return Preconditions.checkNotNull(
        module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
