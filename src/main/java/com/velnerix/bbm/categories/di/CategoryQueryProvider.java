/*
 * Supplies GetSingleCategoryUseCase by passing the GetCategoryUseCase from queryProvider to
 * CategoriesModule2.provideGetCategoryUseCase.
 */
package com.velnerix.bbm.categories.di;

import javax.inject.Provider;

import com.velnerix.bbm.categories.usecase.GetCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import usecases.GetSingleCategoryUseCase;

public final class CategoryQueryProvider implements Factory<GetSingleCategoryUseCase> {
    private final CategoriesModule2 module;
    private final Provider<GetCategoryUseCase> queryProvider;

    public CategoryQueryProvider(CategoriesModule2 module, Provider<GetCategoryUseCase> queryProvider) {
        this.module = module;
        this.queryProvider = queryProvider;
    }

    @Override
    public GetSingleCategoryUseCase get() {
        // Each call reads queryProvider and asks the module again; no result is cached here.
        return proxyProvideCategoryQuery(this.module, this.queryProvider.get());
    }

    /**
     * create and the constructor only store the module and the provider; nothing is resolved until
     * get().
     */
    public static CategoryQueryProvider create(CategoriesModule2 module, Provider<GetCategoryUseCase> queryProvider) {
        return new CategoryQueryProvider(module, queryProvider);
    }

    /**
     * The module's result goes through checkNotNullFromProvides, which throws NullPointerException
     * if it is null, and is then cast to GetSingleCategoryUseCase.
     */
    public static GetSingleCategoryUseCase proxyProvideCategoryQuery(CategoriesModule2 instance, GetCategoryUseCase getCategoryUseCase) {
        return (GetSingleCategoryUseCase) Preconditions.checkNotNullFromProvides(instance.provideGetCategoryUseCase(getCategoryUseCase));
    }
}
