/*
 * Dagger module that exposes NonProductPagesPresenter and NonProductPagesActivity under their
 * contract interfaces. Each binding returns the injected instance it receives rather than
 * constructing a new one.
 */
package bbm.browse.nonProductPages.di

import bbm.browse.nonProductPages.NonProductPagesContract
import bbm.browse.nonProductPages.presenter.NonProductPagesPresenter
import bbm.browse.nonProductPages.view.NonProductPagesActivity
import dagger.Module
import dagger.Provides

@Module
class NonProductPagesModule {

    @Provides
    fun providePresenter(presenter: NonProductPagesPresenter): NonProductPagesContract.NonProductPagesPresenterContract = presenter

    @Provides
    fun provideView(activity: NonProductPagesActivity): NonProductPagesContract.NonProductPagesView = activity
}
