/*
 * Dagger factory that builds the Gson binding by handing whatever TypeAdapterFactory the provider
 * yields to CheckoutModule.provideGson. Each get() first resolves the adapter factory and then
 * calls the module, so a change in the adapter binding reaches the Gson built here.
 */
package bbm.checkout.web.di;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGsonFactory implements Factory<Gson> {
  private final CheckoutModule module;
  private final Provider<TypeAdapterFactory> adapterFactoryProvider;

  public ProvideGsonFactory(CheckoutModule module,
      Provider<TypeAdapterFactory> adapterFactoryProvider) {
    this.module = module;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  @Override
  public Gson get() {
    // The adapter factory is resolved before the module call, on every get().
    return proxyProvideGson(module, adapterFactoryProvider.get());
  }

  public static ProvideGsonFactory create(CheckoutModule module,
      Provider<TypeAdapterFactory> adapterFactoryProvider) {
    return new ProvideGsonFactory(module, adapterFactoryProvider);
  }

  /**
   * Usable without a factory instance when a TypeAdapterFactory is already available; null results
   * raise NullPointerException.
   */
  public static Gson proxyProvideGson(CheckoutModule module, TypeAdapterFactory factory) {
    return Preconditions.checkNotNull(
        module.provideGson(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
