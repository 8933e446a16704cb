/*
 * Supplies the CategoryRepository that CategoriesModule2.provideCategoriesRepository builds from
 * the ChannelCategoryRepository yielded by inputProvider.
 */
package com.velnerix.bbm.categories.di;

import app.categories.repository.ChannelCategoryRepository;
import app.categories.repository.CategoryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryRuleProvider implements Factory<CategoryRepository> {
    private final Provider<ChannelCategoryRepository> inputProvider;
    private final CategoriesModule2 module;

    public CategoryRuleProvider(CategoriesModule2 module, Provider<ChannelCategoryRepository> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    @Override
    public CategoryRepository get() {
        // inputProvider is read on each call, so the module receives whatever that binding gives
        // at this moment.
        return proxyProvideCategoryRule(this.module, this.inputProvider.get());
    }

    /**
     * create is the static entry point; it stores both arguments and reads neither.
     */
    public static CategoryRuleProvider create(CategoriesModule2 module, Provider<ChannelCategoryRepository> inputProvider) {
        return new CategoryRuleProvider(module, inputProvider);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws NullPointerException; otherwise
     * the value is cast to CategoryRepository.
     */
    public static CategoryRepository proxyProvideCategoryRule(CategoriesModule2 instance, ChannelCategoryRepository categoryRuleInput) {
        return (CategoryRepository) Preconditions.checkNotNullFromProvides(instance.provideCategoriesRepository(categoryRuleInput));
    }
}
