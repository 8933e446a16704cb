/*
 * Supplies CategoryMapper through CategoriesModule.provideCategoryMapper, which returns the mapper
 * it receives, so the result is whatever mapperProvider yields.
 */
package com.velnerix.bbm.categories.di;


import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.categories.mapper.CategoryMapper;

public final class CategoryMapperProvider implements Factory<CategoryMapper> {
    private final CategoriesModule module;
    private final Provider<CategoryMapper> mapperProvider;

    public CategoryMapperProvider(CategoriesModule module, Provider<CategoryMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CategoryMapper get() {
        // mapperProvider is read anew on each call; this factory keeps no instance of its own.
        return proxyProvideCategoryMapper(this.module, this.mapperProvider.get());
    }

    public static CategoryMapperProvider create(CategoriesModule module, Provider<CategoryMapper> mapperProvider) {
        return new CategoryMapperProvider(module, mapperProvider);
    }

    /**
     * checkNotNullFromProvides turns a null mapper into a NullPointerException rather than passing
     * it on.
     */
    public static CategoryMapper proxyProvideCategoryMapper(CategoriesModule instance, CategoryMapper categoryMapperImpl) {
        return (CategoryMapper) Preconditions.checkNotNullFromProvides(instance.provideCategoryMapper(categoryMapperImpl));
    }
}
