/*
 * Maps a SingleProductUseCase into the ProductAttributesUseCase binding through
 * ProductDetailsModule.provideProductRecommendationUseCase. get() pulls the single-product use
 * case from its provider and passes it to the static provideProductQueryUseCase.
 */
package app.di.factory;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.product.ProductAttributesUseCase;
import com.velnerix.bbm.app.domain.usecase.product.SingleProductUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProductQueryUseCaseFactory implements Factory<ProductAttributesUseCase> {
    private final ProductDetailsModule module;

    private final Provider<SingleProductUseCase> provider;

    public ProvideProductQueryUseCaseFactory(
            ProductDetailsModule module, Provider<SingleProductUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideProductQueryUseCaseFactory create(
            ProductDetailsModule module, Provider<SingleProductUseCase> provider) {
        return new ProvideProductQueryUseCaseFactory(module, provider);
    }

    public static ProductAttributesUseCase provideProductQueryUseCase(
            ProductDetailsModule instance, SingleProductUseCase provider) {
        // The module's result goes through checkNotNullFromProvides, which throws a
        // NullPointerException on null and otherwise returns the same object.
        return Preconditions.checkNotNullFromProvides(instance.provideProductRecommendationUseCase(provider));
    }

    @Override
    public ProductAttributesUseCase get() {
        // A new lookup and a new module call happen on every invocation; the factory holds no
        // earlier result.
        return provideProductQueryUseCase(module, provider.get());
    }

}
