/*
 * Supplies BaseFilteringView by passing a MeldaTroListFragment from the provider to
 * MeldaTroModule.provideApplyAllCallback.
 */
package app.di.filtering;

import bbm.filtering.basefiltering.view.BaseFilteringView;
import bbm.filtering.facetmenulist.view.MeldaTroListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseFilterViewFactory implements Factory<BaseFilteringView> {
    private final MeldaTroModule module;
    /**
     * Typed, so get() needs no cast of its own.
     */
    private final Provider<MeldaTroListFragment> provider;

    public BaseFilterViewFactory(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BaseFilterViewFactory create(MeldaTroModule module, Provider<MeldaTroListFragment> provider) {
        return new BaseFilterViewFactory(module, provider);
    }

    public static BaseFilteringView provideBaseFilterView(MeldaTroModule module, MeldaTroListFragment view) {
        // A null from the module throws NullPointerException. A non-null result must be a
        // BaseFilteringView, or the cast throws ClassCastException.
        return (BaseFilteringView) Preconditions.checkNotNullFromProvides(module.provideApplyAllCallback(view));
    }

    @Override
    public BaseFilteringView get() {
        return provideBaseFilterView(this.module, this.provider.get());
    }
}
