/*
 * Supplies MainToolbarSet through MeldaTroModule.provideMainToolbarSetter, fed with a
 * ToolbarSetForwarder from the provider.
 */
package app.di.filtering;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacetListPresenterFactory implements Factory<MainToolbarSet> {
    private final MeldaTroModule module;
    /**
     * Typed provider, so unlike a raw one no cast is applied to its result.
     */
    private final Provider<ToolbarSetForwarder> provider;

    public FacetListPresenterFactory(MeldaTroModule module, Provider<ToolbarSetForwarder> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FacetListPresenterFactory create(MeldaTroModule module, Provider<ToolbarSetForwarder> provider) {
        return new FacetListPresenterFactory(module, provider);
    }

    public static MainToolbarSet provideFacetListPresenter(MeldaTroModule module, ToolbarSetForwarder toolbarSetForwarder) {
        // Returns the module's value only when it is non-null, and otherwise throws
        // NullPointerException. The cast then requires a MainToolbarSet, or ClassCastException
        // follows.
        return (MainToolbarSet) Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(toolbarSetForwarder));
    }

    @Override
    public MainToolbarSet get() {
        return provideFacetListPresenter(this.module, this.provider.get());
    }
}
