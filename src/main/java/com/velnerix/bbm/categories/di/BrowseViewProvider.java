/*
 * Supplies the StatusView for the categories screen. CategoriesModule.provideBrowseView casts the
 * CategoriesFragment's current activity to StatusView.
 */
package com.velnerix.bbm.categories.di;

import bbm.browse.view.StatusView;

import javax.inject.Provider;

import com.velnerix.bbm.categories.view.CategoriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseViewProvider implements Factory<StatusView> {
    private final Provider<CategoriesFragment> activityProvider;
    private final CategoriesModule module;

    public BrowseViewProvider(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public StatusView get() {
        // The fragment is resolved on every call, so its host activity must implement StatusView
        // or the module's cast throws ClassCastException.
        return proxyProvideBrowseView(this.module, this.activityProvider.get());
    }

    public static BrowseViewProvider create(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        return new BrowseViewProvider(module, activityProvider);
    }

    /**
     * A detached fragment gives a null activity, and checkNotNullFromProvides then throws
     * NullPointerException instead of returning null.
     */
    public static StatusView proxyProvideBrowseView(CategoriesModule instance, CategoriesFragment categoriesFragment) {
        return (StatusView) Preconditions.checkNotNullFromProvides(instance.provideBrowseView(categoriesFragment));
    }
}
