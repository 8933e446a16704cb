/*
 * Dagger factory that produces a MainToolbarSet.ToolbarCallback2 by passing the PaymentFragment
 * from its provider to the module's provideToolbarCallback.
 */
package app.di2;

import bbm.browse.view.MainToolbarSet;
import bbm.fendemex.payment.view.PaymentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewStateFactory implements Factory {
    private final PaymentModule module;
    private final javax.inject.Provider viewProvider;

    public BrowseViewStateFactory(PaymentModule module, javax.inject.Provider viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static BrowseViewStateFactory create(PaymentModule module, javax.inject.Provider viewProvider) {
        return new BrowseViewStateFactory(module, viewProvider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideBrowseViewState(PaymentModule module, PaymentFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideToolbarCallback(fragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // Each get call asks the provider again and casts the result to PaymentFragment, so a
        // provider yielding another type fails with ClassCastException. A null from the module
        // fails in checkNotNullFromProvides.
        return provideBrowseViewState(module, (PaymentFragment) viewProvider.get());
    }
}
