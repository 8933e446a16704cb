/*
 * Dagger factory for the TypeAdapterFactory binding, which takes no inputs and simply asks
 * CheckoutModule.provideTypeAdapterFactory on each get().
 */
package bbm.checkout.web.di;

import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonAdapterFactory implements Factory<TypeAdapterFactory> {
  private final CheckoutModule module;

  public ProvideGsonAdapterFactory(CheckoutModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapterFactory get() {
    return proxyProvideTypeAdapterFactory(module);
  }

  public static ProvideGsonAdapterFactory create(CheckoutModule module) {
    return new ProvideGsonAdapterFactory(module);
  }

  public static TypeAdapterFactory proxyProvideTypeAdapterFactory(CheckoutModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideTypeAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
