/*
 * Dagger factory for a MainToolbarSet.ToolbarCallback2: get takes a LicensesFragment from the
 * injected provider and hands it to ToolbarModule.provideToolbarCallback via provideLicenseView,
 * which rejects a null result with checkNotNullFromProvides.
 */
package app.browse.di2;

import bbm.appinfo.licenses.view.LicensesFragment;
import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicenseViewFactory implements Factory {
    private final ToolbarModule module;

    /**
     * Raw provider whose value get casts to LicensesFragment; a value of a different type throws
     * ClassCastException before the module is called.
     */
    private final Provider provider;

    public LicenseViewFactory(ToolbarModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LicenseViewFactory create(ToolbarModule module, Provider provider) {
        return new LicenseViewFactory(module, provider);
    }

    public static MainToolbarSet.ToolbarCallback2 provideLicenseView(ToolbarModule module, LicensesFragment licensesFragment) {
        return Preconditions.checkNotNullFromProvides(module.provideToolbarCallback(licensesFragment));
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        return provideLicenseView(module, (LicensesFragment) provider.get());
    }
}
