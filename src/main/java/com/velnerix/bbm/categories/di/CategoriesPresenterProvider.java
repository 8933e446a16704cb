/*
 * Supplies the CategoryClickListenerFactory binding from a CategoryClickListenerFactory2. The
 * module returns its argument unchanged, so each get() yields whatever viewProvider gives, typed
 * as the interface.
 */
package com.velnerix.bbm.categories.di;

import javax.inject.Provider;

import com.velnerix.bbm.categories.view.CategoryClickListenerFactory;
import com.velnerix.bbm.categories.view.CategoryClickListenerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesPresenterProvider implements Factory<CategoryClickListenerFactory> {
    private final CategoriesModule module;
    private final Provider<CategoryClickListenerFactory2> viewProvider;

    public CategoriesPresenterProvider(CategoriesModule module, Provider<CategoryClickListenerFactory2> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    @Override
    public CategoryClickListenerFactory get() {
        // The provider is read on every call; this factory caches no value of its own.
        return proxyProvideCategoriesPresenter(this.module, this.viewProvider.get());
    }

    public static CategoriesPresenterProvider create(CategoriesModule module, Provider<CategoryClickListenerFactory2> viewProvider) {
        return new CategoriesPresenterProvider(module, viewProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module hands back null. A null
     * from viewProvider therefore fails here rather than later in the code that uses it.
     */
    public static CategoryClickListenerFactory proxyProvideCategoriesPresenter(CategoriesModule instance, CategoryClickListenerFactory2 categoryClickListenerFactory2) {
        return (CategoryClickListenerFactory) Preconditions.checkNotNullFromProvides(instance.provideCategoriesPresenter(categoryClickListenerFactory2));
    }
}
