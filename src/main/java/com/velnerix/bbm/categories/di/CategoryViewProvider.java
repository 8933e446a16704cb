/*
 * Each get() resolves the fragment and routes it through CategoriesModule.provideCategoryView
 * before null-checking it.
 */
package com.velnerix.bbm.categories.di;

import javax.inject.Provider;

import com.velnerix.bbm.categories.view.CategoriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import categoriesui.CategoriesView;

/**
 * Supplies the fragment itself as the CategoriesView. The field is named activityProvider, but it
 * yields the fragment.
 */
public final class CategoryViewProvider implements Factory<CategoriesView> {
    private final Provider<CategoriesFragment> activityProvider;
    private final CategoriesModule module;

    public CategoryViewProvider(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public CategoriesView get() {
        // The module returns its argument, so a caller asking for the CategoriesView and one
        // asking for the fragment receive the same object whenever activityProvider returns the
        // same fragment.
        return proxyProvideCategoryView(this.module, this.activityProvider.get());
    }

    public static CategoryViewProvider create(CategoriesModule module, Provider<CategoriesFragment> activityProvider) {
        return new CategoryViewProvider(module, activityProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the fragment is null; the cast is to
     * the module's declared return type.
     */
    public static CategoriesView proxyProvideCategoryView(CategoriesModule instance, CategoriesFragment categoriesFragment) {
        return (CategoriesView) Preconditions.checkNotNullFromProvides(instance.provideCategoryView(categoriesFragment));
    }
}
