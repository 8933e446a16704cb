/*
 * Supplies the MainToolbarSet.ToolbarCallback2 for the categories screen. It asks CategoriesModule
 * to derive the callback from the CategoriesFragment that activityProvider yields on each get().
 */
package com.velnerix.bbm.categories.di;

import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import com.velnerix.bbm.categories.view.CategoriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseListListenerProvider implements Factory<MainToolbarSet.ToolbarCallback2> {
    private final Provider<CategoriesFragment> activityProvider;
    private final CategoriesModule module;

    public BrowseListListenerProvider(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public MainToolbarSet.ToolbarCallback2 get() {
        // The fragment is fetched at call time, so the callback comes from whatever activity hosts
        // the fragment when get() runs.
        return proxyProvideBrowseListListener(this.module, this.activityProvider.get());
    }

    public static BrowseListListenerProvider create(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        return new BrowseListListenerProvider(module, activityProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, which
     * happens when the fragment has no activity. The outer cast only restates the module's return
     * type.
     */
    public static MainToolbarSet.ToolbarCallback2 proxyProvideBrowseListListener(CategoriesModule instance, CategoriesFragment categoriesFragment) {
        return (MainToolbarSet.ToolbarCallback2) Preconditions.checkNotNullFromProvides(instance.provideBrowseListListener(categoriesFragment));
    }
}
