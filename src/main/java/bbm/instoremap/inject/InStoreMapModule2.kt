/*
 * Dagger module that binds the in-store map activity as the contract's View2 and the injected
 * presenter as its Presenter, for code that asks for those types.
 */
package bbm.instoremap.inject

import bbm.instoremap.InStoreMapContract
import bbm.instoremap.presenter.InStoreMapPresenter
import bbm.instoremap.view.InStoreMapActivity
import dagger.Module
import dagger.Provides

@Module
class InStoreMapModule2 {

    @Provides
    fun provideView(activity: InStoreMapActivity): InStoreMapContract.View2 {
        return activity
    }

    @Provides
    fun providePresenter(presenter: InStoreMapPresenter): InStoreMapContract.Presenter {
        return presenter
    }
}
