/*
 * Dagger providers that return their argument unchanged, exposing the presenter and the activity
 * under the subcomponent types that the graph asks for.
 */
package app.di.injection

import bbm.fulfilmentmessage.view.FulfilmentMessageActivity
import dagger.Provides
import activity.factories.ViewPresenter

class FulfilmentMessageModule {

    @Provides
    fun providePresenter(presenter: ViewPresenter): CheckoutActivitySubcomponent = presenter

    @Provides
    fun provideView(activity: FulfilmentMessageActivity): FulfilmentMessageSubcomponent = activity
}
