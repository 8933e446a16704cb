/*
 * Provides an EnergyLabelNavigator through ProductDetailsModule.provideSecondaryNavigator, given a
 * FragmentNavigationHandler from its provider. The factory built on provideNavigator has the same
 * types and differs only in the module method it calls, so the module alone decides whether the
 * two navigators differ.
 */
package app.di.factory;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import energylabel.EnergyLabelNavigator;
import app.navigation3.FragmentNavigationHandler;

public final class ProvideSecondaryNavigatorFactory implements Factory<EnergyLabelNavigator> {
    private final ProductDetailsModule module;

    private final Provider<FragmentNavigationHandler> provider;

    public ProvideSecondaryNavigatorFactory(
            ProductDetailsModule module, Provider<FragmentNavigationHandler> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideSecondaryNavigatorFactory create(
            ProductDetailsModule module, Provider<FragmentNavigationHandler> provider) {
        return new ProvideSecondaryNavigatorFactory(module, provider);
    }

    public static EnergyLabelNavigator provideSecondaryNavigator(
            ProductDetailsModule instance, FragmentNavigationHandler provider) {
        // A null navigator from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideSecondaryNavigator(provider));
    }

    @Override
    public EnergyLabelNavigator get() {
        return provideSecondaryNavigator(module, provider.get());
    }

}
