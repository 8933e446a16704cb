/*
 * Each get call draws the implementation from the raw provider, and the static
 * provideProductUseCase routes it through SellerModule.provideProductUseCase. There,
 * checkNotNullFromProvides turns a null result into an exception instead of a returned null.
 */
package app.di.product;

import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCase;
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCaseImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that turns a SellerInfoUseCaseImpl into a SellerInfoUseCase through SellerModule.
 */
public final class ProductUseCaseFactory implements Factory {
    private final SellerModule module;

    /**
     * Consulted on every get, so whether the same implementation comes back each time depends on
     * how this provider was bound.
     */
    private final Provider provider;

    public ProductUseCaseFactory(SellerModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProductUseCaseFactory create(SellerModule module, Provider provider) {
        return new ProductUseCaseFactory(module, provider);
    }

    /**
     * Usable without a factory instance, which skips both the provider and the cast.
     */
    public static SellerInfoUseCase provideProductUseCase(SellerModule module, SellerInfoUseCaseImpl useCase) {
        return Preconditions.checkNotNullFromProvides(module.provideProductUseCase(useCase));
    }

    @Override
    public SellerInfoUseCase get() {
        // The provider must yield a SellerInfoUseCaseImpl, or the cast throws.
        return provideProductUseCase(module, (SellerInfoUseCaseImpl) provider.get());
    }
}
