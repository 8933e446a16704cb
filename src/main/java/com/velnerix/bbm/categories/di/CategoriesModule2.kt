/*
 * Binds the concrete category classes to the interfaces other code depends on, so wherever Dagger
 * injects CategoryRepository, SearchCategories or GetSingleCategoryUseCase it supplies
 * ChannelCategoryRepository, SearchCategoriesUseCase or GetCategoryUseCase.
 */
package com.velnerix.bbm.categories.di

import com.velnerix.bbm.categories.usecase.GetCategoryUseCase
import com.velnerix.bbm.categories.usecase.SearchCategoriesUseCase
import dagger.Module
import dagger.Provides
import app.categories.repository.CategoryRepository
import app.categories.repository.ChannelCategoryRepository
import usecases.GetSingleCategoryUseCase
import usecases.SearchCategories

@Module
class CategoriesModule2 {

    @Provides
    fun provideCategoriesRepository(repository: ChannelCategoryRepository): CategoryRepository {
        return repository
    }

    @Provides
    fun provideSearchCategoriesUseCase(useCase: SearchCategoriesUseCase): SearchCategories {
        return useCase
    }

    @Provides
    fun provideGetCategoryUseCase(useCase: GetCategoryUseCase): GetSingleCategoryUseCase {
        return useCase
    }

}
