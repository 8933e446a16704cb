/*
 * Supplies the CategoryAdapter binding by passing the CategoriesAdapter from viewProvider through
 * CategoriesModule.provideCategoriesView, which returns it unchanged.
 */
package com.velnerix.bbm.categories.di;

import javax.inject.Provider;

import com.velnerix.bbm.categories.view.CategoriesAdapter;
import com.velnerix.bbm.categories.view.CategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesViewProvider implements Factory<CategoryAdapter> {
    private final CategoriesModule module;
    private final Provider<CategoriesAdapter> viewProvider;

    public CategoriesViewProvider(CategoriesModule module, Provider<CategoriesAdapter> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public CategoryAdapter get() {
        // Nothing is cached here: each get() reads viewProvider again, so whether callers share
        // one adapter depends on how that provider is bound.
        return proxyProvideCategoriesView(this.module, this.viewProvider.get());
    }

    public static CategoriesViewProvider create(CategoriesModule module, Provider<CategoriesAdapter> viewProvider) {
        return new CategoriesViewProvider(module, viewProvider);
    }

    /**
     * A null adapter makes checkNotNullFromProvides throw NullPointerException; the cast to
     * CategoryAdapter restates the module's return type.
     */
    public static CategoryAdapter proxyProvideCategoriesView(CategoriesModule instance, CategoriesAdapter categoriesAdapter) {
        return (CategoryAdapter) Preconditions.checkNotNullFromProvides(instance.provideCategoriesView(categoriesAdapter));
    }
}
