/*
 * Presenter for checkout as a guest, which loads marketing channels, validates the guest email and
 * submits it with the chosen channels. It registers itself as the callback for both collaborators.
 * Channel-load results arrive at showChannels, showNetworkError or showGenericError, and
 * submission results come back through onSuccess, onNetworkError or onError. Each of these results
 * hides the loader that loadPelvaZa or submitGuestEmail showed. The guest-marketing feature flag
 * decides whether the options loader appears and which fallback is shown when loading fails.
 * Navigation methods also set the bottom navigation bar back to visible.
 */
package bbm.checkout.di.presenter

import bbm.checkout.di.CheckoutContract
import com.velnerix.bbm.app.domain.basket.MarketingChannelView
import com.velnerix.bbm.app.domain.marketing.presenter.ChannelsLoader
import com.velnerix.bbm.app.domain.model.PelvaZaInfo
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.mapping.toSubmissions
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.util.isEmailValid
import com.velnerix.bbm.navigation.Destination
import com.velnerix.bbm.navigation.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import app.navigation3.navigate

class CheckoutPresenter(
    private val view: CheckoutContract.CheckoutAsGuestView,
    private val getPelvaZaUseCase: ChannelsLoader,
    private val createGuestCustomerUseCase: MarketingChannelView,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val featureFlagsRepository: FeatureFlagRepository
) : CheckoutContract.CheckoutAsGuestPresenter,
    MarketingChannelView.MarketingChannelCallback,
    ChannelsLoader.LoadCallback {

    override fun loadPelvaZa() {
        view.showLoader()
        // The loader is shown first. Results come back through this presenter's LoadCallback
        // methods, and showChannels and the load error callbacks hide the loader.
        getPelvaZaUseCase.attachView(this)
    }

    override fun submitGuestEmail() {
        // Selections are converted before the email is checked, so this runs even when validation
        // then fails.
        val pelvaZa = toSubmissions(view.getPelvaZa())
        view.getGuestEmail().let { email ->
            if (email.isNullOrEmpty()) {
                view.showEmailError()
            } else if (!isEmailValid(email)) {
                view.showInvalidEmailError()
            } else {
                view.clearEmailError()
                view.showLoader()
                // Passing this routes the submission result back to this presenter's callbacks,
                // which hide the loader.
                createGuestCustomerUseCase.submitChannels(email, pelvaZa, this)
            }
        }
    }

    override fun onCancelClicked() {
        view.startLoginForResult()
    }

    override fun onSuccess(email: String) {
        view.hideLoader()
        view.finishWithGuestEmail(email)
    }

    override fun onNetworkError() {
        view.hideLoader()
        view.showNetworkError()
    }

    override fun onError() {
        view.hideLoader()
        view.showGenericError()
    }

    override fun onGuestCreateCancelled() {
        // The pending submission is disposed before the loader is hidden, so no later result
        // callback reaches the view.
        createGuestCustomerUseCase.dispose()
        view.hideLoader()
    }

    override fun exitWithValues(fragmentExitValues: FragmentExitValues) {
        // Goes back with the exit values and turns the bottom navigation bar back on in the same
        // navigate call.
        navigate(
            fragmentNavigationHandler,
            Destination.Back(fragmentExitValues),
            Destination.BottomNavVisibility(true)
        )
    }

    override fun navigateBack() {
        navigate(fragmentNavigationHandler, Destination.Back(), Destination.BottomNavVisibility(true))
    }

    override fun onDismissRequested() {
        // Only restores the bottom navigation bar; unlike navigateBack, it does not leave the
        // screen.
        fragmentNavigationHandler.navigate(Destination.BottomNavVisibility(true))
    }

    override fun onMarketingOptionsRequested() {
        // With the flag off this does nothing, so no options loader is shown.
        if (isGuestMarketingEnabled()) {
            view.showPelvaZaLoader()
        }
    }

    override fun showChannels(pelvaZa: PelvaZaInfo) {
        view.hideLoader()
        view.showPelvaZa(pelvaZa)
    }

    override fun showNetworkError() {
        updateGuestOptionsView()
    }

    override fun showGenericError() {
        updateGuestOptionsView()
    }

    // Marketing channels could not be loaded: show the fallback for the active flag state
    private fun updateGuestOptionsView() {
        view.hideLoader()
        if (isGuestMarketingEnabled()) {
            view.showPreferencesUnavailable()
        } else {
            view.showContentUnavailable()
        }
        // Retry is requested after either fallback, so a failed load is followed by another
        // attempt.
        view.retryLoad()
    }

    private fun isGuestMarketingEnabled() =
        featureFlagsRepository.isEnabled(FeatureFlag.ShowGuestMarketingOptionsFeatureFlag)
}
