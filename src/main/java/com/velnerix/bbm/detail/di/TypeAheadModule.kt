/*
 * Dagger module that binds TypeAheadContract to TypeAheadPresenter, so callers asking for the
 * contract receive the presenter.
 */
package com.velnerix.bbm.detail.di

import com.velnerix.bbm.detail.data.TypeAheadContract
import com.velnerix.bbm.detail.data.TypeAheadPresenter
import dagger.Module
import dagger.Provides

@Module
class TypeAheadModule {

    @Provides
    fun provideTypeAheadUseCase(useCase: TypeAheadPresenter): TypeAheadContract {
        return useCase
    }

}
