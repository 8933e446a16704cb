/*
 * Supplies FilterLabelFormatter: get() takes a PricingFacetTitleFormatterImpl from the typed
 * provider and passes it to MeldaTroModule.provideFilteringView.
 */
package app.di.filtering;

import bbm.filtering.basefiltering.view.FilterLabelFormatter;
import bbm.filtering.basefiltering.view.PricingFacetTitleFormatterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFilterPresenterFactory implements Factory<FilterLabelFormatter> {
    private final MeldaTroModule module;
    private final Provider<PricingFacetTitleFormatterImpl> provider;

    public BaseFilterPresenterFactory(MeldaTroModule module, Provider<PricingFacetTitleFormatterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BaseFilterPresenterFactory create(MeldaTroModule module, Provider<PricingFacetTitleFormatterImpl> provider) {
        return new BaseFilterPresenterFactory(module, provider);
    }

    public static FilterLabelFormatter provideBaseFilterPresenter(MeldaTroModule module, PricingFacetTitleFormatterImpl pricingFacetPresenter) {
        // The result is null-checked first, throwing NullPointerException on null, and then cast
        // to FilterLabelFormatter. The cast throws ClassCastException for any other type.
        return (FilterLabelFormatter) Preconditions.checkNotNullFromProvides(module.provideFilteringView(pricingFacetPresenter));
    }

    @Override
    public FilterLabelFormatter get() {
        // Each call asks the provider again; the factory keeps no result.
        return provideBaseFilterPresenter(this.module, this.provider.get());
    }
}
