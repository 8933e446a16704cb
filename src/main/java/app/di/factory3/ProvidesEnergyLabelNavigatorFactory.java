/*
 * Supplies an EnergyLabelNavigator built by the module's provideFacetNavigator from a
 * FragmentNavigationHandler. The handler is pulled from its provider inside get(), and a null
 * navigator is refused by Dagger's precondition check.
 */
package app.di.factory3;

import app.navigation3.FragmentNavigationHandler;
import javax.inject.Provider;
import energylabel.EnergyLabelNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesEnergyLabelNavigatorFactory implements Factory<EnergyLabelNavigator> {
    private final ProductResultsModule module;
    /**
     * Yields the FragmentNavigationHandler argument; it is read on each get() call, not stored.
     */
    private final Provider<FragmentNavigationHandler> singleItemAdapterProvider;

    public ProvidesEnergyLabelNavigatorFactory(ProductResultsModule module, Provider<FragmentNavigationHandler> singleItemAdapterProvider) {
        this.module = module;
        this.singleItemAdapterProvider = singleItemAdapterProvider;
    }

    public static ProvidesEnergyLabelNavigatorFactory create(ProductResultsModule module, Provider<FragmentNavigationHandler> singleItemAdapterProvider) {
        return new ProvidesEnergyLabelNavigatorFactory(module, singleItemAdapterProvider);
    }

    public static EnergyLabelNavigator provideEnergyLabelNavigator(ProductResultsModule instance, FragmentNavigationHandler singleItemAdapter) {
        // The cast narrows the checked value back to EnergyLabelNavigator; a null result throws
        // NullPointerException first.
        return (EnergyLabelNavigator) Preconditions.checkNotNullFromProvides(instance.provideFacetNavigator(singleItemAdapter));
    }

    @Override
    public EnergyLabelNavigator get() {
        return provideEnergyLabelNavigator(this.module, this.singleItemAdapterProvider.get());
    }
}
