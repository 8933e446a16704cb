/*
 * Adapts a GetCurrentLocationUseCase, obtained from its provider, into the GetLocationUseCase
 * binding by way of ProductDetailsModule.provideCurrentLocationUseCase. get() forwards to the
 * static provideLocationLookup, which holds both the module call and the null check.
 */
package app.di.factory;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.location.GetCurrentLocationUseCase;
import com.velnerix.bbm.app.domain.usecase.location.GetLocationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationLookupFactory implements Factory<GetLocationUseCase> {
    private final ProductDetailsModule module;

    private final Provider<GetCurrentLocationUseCase> provider;

    public ProvideLocationLookupFactory(
            ProductDetailsModule module, Provider<GetCurrentLocationUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideLocationLookupFactory create(
            ProductDetailsModule module, Provider<GetCurrentLocationUseCase> provider) {
        return new ProvideLocationLookupFactory(module, provider);
    }

    public static GetLocationUseCase provideLocationLookup(
            ProductDetailsModule instance, GetCurrentLocationUseCase provider) {
        // Whatever the module returns is passed on unchanged after the null check; this factory
        // adds no wrapping or caching of its own.
        return Preconditions.checkNotNullFromProvides(instance.provideCurrentLocationUseCase(provider));
    }

    @Override
    public GetLocationUseCase get() {
        return provideLocationLookup(module, provider.get());
    }

}
