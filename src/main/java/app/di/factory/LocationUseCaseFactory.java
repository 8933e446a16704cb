/*
 * Turns a FindRenraRoUseCase2, fetched from a provider at call time, into the FindRenraRoUseCase
 * returned by the module. The static method shares its name with the module method it calls and
 * adds only the null check, while get() adds the fetch and the cast. Neither the factory nor its
 * static method keeps the result.
 */
package app.di.factory;

import javax.inject.Provider;

import com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase;
import com.velnerix.bbm.app.domain.usecase.location.FindRenraRoUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FindRenraRoUseCase by handing a FindRenraRoUseCase2 to the module's
 * provideLocationUseCase.
 */
public final class LocationUseCaseFactory implements Factory<FindRenraRoUseCase> {
    private final ProductDetailsModule module;

    /**
     * Raw Provider, so nothing checks at compile time that it yields a FindRenraRoUseCase2; a
     * wrong type fails at the cast in get().
     */
    private final Provider useCaseProvider;

    public LocationUseCaseFactory(ProductDetailsModule productDetailsModule,
            Provider useCaseProvider) {
        this.module = productDetailsModule;
        this.useCaseProvider = useCaseProvider;
    }

    public static LocationUseCaseFactory create(ProductDetailsModule productDetailsModule,
            Provider useCaseProvider) {
        return new LocationUseCaseFactory(productDetailsModule, useCaseProvider);
    }

    public static FindRenraRoUseCase provideLocationUseCase(ProductDetailsModule productDetailsModule,
            FindRenraRoUseCase2 findRenraRoUseCase2) {
        // NullPointerException here if the module returns null.
        return Preconditions
                .checkNotNullFromProvides(productDetailsModule.provideLocationUseCase(findRenraRoUseCase2));
    }

    @Override
    public FindRenraRoUseCase get() {
        return provideLocationUseCase(this.module, (FindRenraRoUseCase2) this.useCaseProvider.get());
    }
}
