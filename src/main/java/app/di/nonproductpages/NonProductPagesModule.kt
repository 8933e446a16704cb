/*
 * Dagger module for the non-product pages activity. It binds the activity itself as ApiClient and
 * binds LinkPresenter as NonProductPagesPresenter.
 */
package app.di.nonproductpages

import app.di.activity2.LinkPresenter
import bbm.browse.nonProductPages.view.NonProductPagesActivity
import dagger.Module
import dagger.Provides
import app.nonproductpages.ApiClient
import app.nonproductpages.NonProductPagesPresenter

@Module
class NonProductPagesModule {

    @Provides
    fun provideView(activity: NonProductPagesActivity): ApiClient = activity


    @Provides
    fun providePresenter(presenter: LinkPresenter): NonProductPagesPresenter = presenter


}
