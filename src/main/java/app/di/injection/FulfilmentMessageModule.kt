package app.di.injection

import bbm.fulfilmentmessage.view.FulfilmentMessageActivity
import dagger.Provides
import activity.factories.ViewPresenter

class FulfilmentMessageModule {

    /**
     * Compiles only while ViewPresenter implements FulfilmentMessagePresenter; the same instance
     * is returned.
     */
    @Provides
    fun providePresenter(presenter: ViewPresenter): FulfilmentMessagePresenter = presenter

    @Provides
    fun provideView(activity: FulfilmentMessageActivity): FulfilmentMessageView = activity
}
