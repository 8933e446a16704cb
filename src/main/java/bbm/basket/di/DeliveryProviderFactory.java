/*
 * Exposes a PromotionApplierImpl under its PromotionApplier interface by passing the instance from
 * its provider through BasketFragmentModule.providePromotionApplier. The static method does the
 * same for an instance the caller already has.
 */
package bbm.basket.di;

import com.velnerix.bbm.app.domain.basket.PromotionApplier;
import com.velnerix.bbm.app.domain.basket.PromotionApplierImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryProviderFactory implements Factory<PromotionApplier> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<PromotionApplierImpl> provider;

  public DeliveryProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<PromotionApplierImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PromotionApplier get() {
    // Each call asks the provider for an implementation and hands it to the module; nothing is
    // cached here.
    return providePromotionApplier(module, provider.get());
  }

  public static DeliveryProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<PromotionApplierImpl> provider) {
    return new DeliveryProviderFactory(module, provider);
  }

  public static PromotionApplier providePromotionApplier(BasketFragmentModule module,
      PromotionApplierImpl instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providePromotionApplier(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
