/*
 * Wires the fulfilment screen into Dagger. The activity serves as the fulfilment view and as the
 * base checkout activity, and FulfilmentPresenter is exposed under both presenter types.
 */
package bbm.checkout.web.fulfilment.di

import bbm.checkout.web.di.CheckoutModule
import bbm.checkout.web.fulfilment.FulfilmentContract
import bbm.checkout.web.fulfilment.presenter.FulfilmentPresenter
import bbm.checkout.web.fulfilment.view.FulfilmentActivity
import bbm.checkout.web.injection.CheckoutPresenter
import bbm.checkout.web.view.BaseCheckoutActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [FulfilmentModule.ActivityBindingModule::class])
class FulfilmentModule {

    @Module(includes = [CheckoutModule::class])
    abstract class ActivityBindingModule{
        @Binds
        abstract fun bindBaseCheckoutActivity(activity: FulfilmentActivity): BaseCheckoutActivity
    }


    @Provides
    fun provideFulfilmentView(activity: FulfilmentActivity): FulfilmentContract.View2 = activity

    @Provides
    fun provideFulfilmentPresenter(presenter: FulfilmentPresenter): FulfilmentContract.Presenter = presenter

    /**
     * Lets code that asks for a CheckoutPresenter receive the fulfilment presenter.
     */
    @Provides
    fun provideCheckoutPresenter(presenter: FulfilmentPresenter): CheckoutPresenter = presenter
}
