/*
 * Delivers an EnergyLabelNavigator built by ProductDetailsModule.provideNavigator from a
 * FragmentNavigationHandler. get() resolves the handler through its provider and passes it to the
 * static provideNavigator, which calls the module and enforces a non-null result.
 */
package app.di.factory;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import energylabel.EnergyLabelNavigator;
import app.navigation3.FragmentNavigationHandler;

public final class ProvideNavigatorFactory implements Factory<EnergyLabelNavigator> {
    private final ProductDetailsModule module;

    /**
     * Held unresolved, so the handler is looked up once per get() call rather than once at
     * construction.
     */
    private final Provider<FragmentNavigationHandler> provider;

    public ProvideNavigatorFactory(
            ProductDetailsModule module, Provider<FragmentNavigationHandler> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideNavigatorFactory create(
            ProductDetailsModule module, Provider<FragmentNavigationHandler> provider) {
        return new ProvideNavigatorFactory(module, provider);
    }

    public static EnergyLabelNavigator provideNavigator(
            ProductDetailsModule instance, FragmentNavigationHandler provider) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigator(provider));
    }

    @Override
    public EnergyLabelNavigator get() {
        return provideNavigator(module, provider.get());
    }

}
