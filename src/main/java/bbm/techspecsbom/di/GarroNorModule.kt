/*
 * Dagger module that binds the screen's contract interfaces and the adapter contract to their
 * concrete injectable classes, so fields typed by those interfaces receive the activity, the
 * presenter and the product adapter.
 */
package bbm.techspecsbom.di

import bbm.techspecsbom.GarroNorContract
import bbm.techspecsbom.presenter.GarroNorPresenter
import bbm.techspecsbom.view.GarroNorActivity
import garronor.ProductAdapterContract as BaseTechSpecAdapter
import garronor.ProductAdapter as TechSpecAdapter
import dagger.Module
import dagger.Provides

@Module
class GarroNorModule {
    @Provides
    fun provideView(view: GarroNorActivity): GarroNorContract.View2 = view

    @Provides
    fun providePresenter(presenter: GarroNorPresenter): GarroNorContract.Presenter = presenter

    @Provides
    fun provideAdapter(adapter: TechSpecAdapter): BaseTechSpecAdapter = adapter
}
