/*
 * Exposes a ToolbarSetForwarder as the MainToolbarSet binding.
 * CategoriesModule.provideBrowseListView returns the forwarder unchanged, so this factory only
 * adapts the type.
 */
package com.velnerix.bbm.categories.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseListViewProvider implements Factory<MainToolbarSet> {
    private final CategoriesModule module;
    private final Provider<ToolbarSetForwarder> viewProvider;

    public BrowseListViewProvider(CategoriesModule module, Provider<ToolbarSetForwarder> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public MainToolbarSet get() {
        // Whatever viewProvider yields on this call becomes the result. A null forwarder makes
        // checkNotNullFromProvides in proxyProvideBrowseListView throw NullPointerException.
        return proxyProvideBrowseListView(this.module, this.viewProvider.get());
    }

    /**
     * create only wraps its arguments; no provider is read until get().
     */
    public static BrowseListViewProvider create(CategoriesModule module, Provider<ToolbarSetForwarder> viewProvider) {
        return new BrowseListViewProvider(module, viewProvider);
    }

    public static MainToolbarSet proxyProvideBrowseListView(CategoriesModule instance, ToolbarSetForwarder view) {
        return (MainToolbarSet) Preconditions.checkNotNullFromProvides(instance.provideBrowseListView(view));
    }
}
