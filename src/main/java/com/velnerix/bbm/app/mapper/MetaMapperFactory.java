/*
 * Builds MetaMapper instances for Dagger from providers of its filtering, sorting and category
 * mappers. create() wraps the three providers in a new factory; get() resolves each provider and
 * passes the results to newInstance(), which calls the MetaMapper constructor.
 */
package com.velnerix.bbm.app.mapper;

import app.categories.mapper.CategoryMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class MetaMapperFactory implements Factory<MetaMapper> {
    private final Provider<FilteringMapper> filteringMapperProvider;

    private final Provider<SortingMapper> sortingMapperProvider;

    private final Provider<CategoryMapper> categoryMapperProvider;

    public MetaMapperFactory(Provider<FilteringMapper> filteringMapperProvider, Provider<SortingMapper> sortingMapperProvider, Provider<CategoryMapper> categoryMapperProvider) {
        this.filteringMapperProvider = filteringMapperProvider;
        this.sortingMapperProvider = sortingMapperProvider;
        this.categoryMapperProvider = categoryMapperProvider;
    }

    @Override
    public MetaMapper get() {
        // Providers are resolved on every call, in filtering, sorting, category order, so each
        // get() produces a separate MetaMapper.
        return newInstance(filteringMapperProvider.get(), sortingMapperProvider.get(), categoryMapperProvider.get());
    }

    public static MetaMapperFactory create(Provider<FilteringMapper> filteringMapperProvider, Provider<SortingMapper> sortingMapperProvider, Provider<CategoryMapper> categoryMapperProvider) {
        return new MetaMapperFactory(filteringMapperProvider, sortingMapperProvider, categoryMapperProvider);
    }

    /**
     * Can be called directly to build a MetaMapper from already-resolved mappers, without any
     * providers.
     */
    public static MetaMapper newInstance(FilteringMapper filteringMapper, SortingMapper sortingMapper, CategoryMapper categoryMapper) {
        return new MetaMapper(filteringMapper, sortingMapper, categoryMapper);
    }
}
