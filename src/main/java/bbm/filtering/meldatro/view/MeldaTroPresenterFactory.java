/*
 * Holds six raw providers, and when get() runs it resolves each once, casts it and passes all six
 * in a fixed order through newInstance to the MeldaTroAdapter2 constructor. The adapter receives
 * its click-listener provider, selection listener, label formatter, filtering view, feature flags
 * and account settings at creation; nothing here caches or reuses them.
 */
package bbm.filtering.meldatro.view;

import app.config2.AccountSettings;
import bbm.filtering.basefiltering.view.BaseFilteringView;
import bbm.filtering.basefiltering.view.FilterLabelFormatter;
import javax.inject.Provider;
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that produces a new MeldaTroAdapter2 on each get(). It is not a presenter.
 */
public final class MeldaTroPresenterFactory implements Factory {
    private final Provider facetClickListenerProvider;

    private final Provider facetSelectionListenerProvider;

    private final Provider filterLabelFormatterProvider;

    /**
     * Each field is a raw Provider, so the only type check is the cast in get(); a mismatched
     * binding compiles and then throws ClassCastException at that point.
     */
    private final Provider baseFilteringViewProvider;

    private final Provider featureFlagRepositoryProvider;

    private final Provider accountSettingsProvider;

    /**
     * Parameters are positional and all of the same raw type, so their order must match the casts
     * in get() and the MeldaTroAdapter2 constructor.
     */
    public MeldaTroPresenterFactory(
            Provider facetClickListenerProvider,
            Provider facetSelectionListenerProvider,
            Provider filterLabelFormatterProvider,
            Provider baseFilteringViewProvider,
            Provider featureFlagRepositoryProvider,
            Provider accountSettingsProvider) {
        this.facetClickListenerProvider = facetClickListenerProvider;
        this.facetSelectionListenerProvider = facetSelectionListenerProvider;
        this.filterLabelFormatterProvider = filterLabelFormatterProvider;
        this.baseFilteringViewProvider = baseFilteringViewProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.accountSettingsProvider = accountSettingsProvider;
    }

    /**
     * Resolves the providers in declaration order on each call. With unscoped providers every
     * adapter gets fresh collaborators; with scoped ones they are shared.
     */
    @Override
    public MeldaTroAdapter2 get() {
        return newInstance((FacetClickListenerProvider) facetClickListenerProvider.get(),
                (FacetSelectionListener) facetSelectionListenerProvider.get(),
                (FilterLabelFormatter) filterLabelFormatterProvider.get(),
                (BaseFilteringView) baseFilteringViewProvider.get(),
                (FeatureFlagRepository) featureFlagRepositoryProvider.get(),
                (AccountSettings) accountSettingsProvider.get());
    }

    public static MeldaTroPresenterFactory create(Provider facetClickListenerProvider,
                                                   Provider facetSelectionListenerProvider,
                                                   Provider filterLabelFormatterProvider,
                                                   Provider baseFilteringViewProvider,
                                                   Provider featureFlagRepositoryProvider,
                                                   Provider accountSettingsProvider) {
        return new MeldaTroPresenterFactory(facetClickListenerProvider, facetSelectionListenerProvider, filterLabelFormatterProvider, baseFilteringViewProvider, featureFlagRepositoryProvider, accountSettingsProvider);
    }

    /**
     * Direct construction path that get() also uses; argument order follows the MeldaTroAdapter2
     * constructor.
     */
    public static MeldaTroAdapter2 newInstance(FacetClickListenerProvider facetClickListenerProvider, FacetSelectionListener facetSelectionListener, FilterLabelFormatter filterLabelFormatter, BaseFilteringView baseFilteringView, FeatureFlagRepository featureFlagRepository, AccountSettings accountSettings) {
        return new MeldaTroAdapter2(facetClickListenerProvider, facetSelectionListener, filterLabelFormatter, baseFilteringView, featureFlagRepository, accountSettings);
    }
}
