/*
 * Dagger module for the guest checkout screen that binds each contract interface to its concrete
 * class. The view and the navigation pieces all come from the injected CheckoutAsGuestFragment,
 * either the fragment itself or its host activity. The presenter binding exposes
 * CheckoutPresenter, which receives the view, both channel collaborators, the navigation handler
 * and the feature flag repository.
 */
package bbm.checkout.di2

import bbm.browse.view.MainToolbarSetter
import bbm.browse.view.MainToolbarSetterImpl
import bbm.checkout.di.CheckoutContract
import bbm.checkout.di.injectors.CheckoutAsGuestFragment
import bbm.checkout.di.presenter.CheckoutPresenter
import com.velnerix.bbm.app.domain.basket.MarketingChannelPresenter
import com.velnerix.bbm.app.domain.basket.MarketingChannelView
import com.velnerix.bbm.app.domain.marketing.presenter.ChannelsLoader
import com.velnerix.bbm.app.domain.marketing.presenter.ChannelsLoaderImpl
import app.navigation3.FragmentNavigationHandler
import dagger.Module
import dagger.Provides

@Module
class CheckoutModule {

    @Provides
    fun provideCheckoutView(fragment: CheckoutAsGuestFragment): CheckoutContract.CheckoutAsGuestView = fragment

    @Provides
    fun provideCheckoutPresenter(presenter: CheckoutPresenter): CheckoutContract.CheckoutAsGuestPresenter =
        presenter

    @Provides
    fun provideCreateGuestCustomerUseCase(useCase: MarketingChannelPresenter): MarketingChannelView =
        useCase

    @Provides
    fun provideGetPelvaZaUseCase(getPelvaZaUseCase: ChannelsLoaderImpl): ChannelsLoader =
        getPelvaZaUseCase

    /**
     * Casts the host activity, so this throws if the fragment has no activity yet or the activity
     * does not implement MainToolbarSetter.Callback.
     */
    @Provides
    fun provideMainToolbarCallback(fragment: CheckoutAsGuestFragment): MainToolbarSetter.Callback =
        fragment.activity as MainToolbarSetter.Callback

    @Provides
    fun provideMainToolbarSetter(mainToolbarSetter: MainToolbarSetterImpl): MainToolbarSetter =
        mainToolbarSetter

    /**
     * The same cast rule applies: the host activity must implement FragmentNavigationHandler and
     * be attached when this is provided.
     */
    @Provides
    fun provideFragmentNavigationHandler(fragment: CheckoutAsGuestFragment): FragmentNavigationHandler =
        fragment.activity as FragmentNavigationHandler
}
