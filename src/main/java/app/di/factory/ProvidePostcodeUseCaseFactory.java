/*
 * Provides a PostcodeLookup by giving a PostcodeLookupUseCase to
 * ProductDetailsModule.provideLocationPostcodeUseCase. The factory stores only the module and a
 * provider, so each get() resolves a use case and invokes the module afresh.
 */
package app.di.factory;

import javax.inject.Provider;
import com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookup;
import com.velnerix.bbm.app.domain.usecase.location.postcode.PostcodeLookupUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePostcodeUseCaseFactory implements Factory<PostcodeLookup> {
    private final ProductDetailsModule module;

    private final Provider<PostcodeLookupUseCase> provider;

    public ProvidePostcodeUseCaseFactory(
            ProductDetailsModule module, Provider<PostcodeLookupUseCase> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidePostcodeUseCaseFactory create(
            ProductDetailsModule module, Provider<PostcodeLookupUseCase> provider) {
        return new ProvidePostcodeUseCaseFactory(module, provider);
    }

    public static PostcodeLookup providePostcodeUseCase(
            ProductDetailsModule instance, PostcodeLookupUseCase provider) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning, so any PostcodeLookup that reaches the caller
        // is non-null.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationPostcodeUseCase(provider));
    }

    @Override
    public PostcodeLookup get() {
        return providePostcodeUseCase(module, provider.get());
    }

}
