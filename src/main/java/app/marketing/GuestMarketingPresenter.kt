/*
 * Presenter for the guest marketing screen that also serves as the callback for two use cases: a
 * channel request started by `close` and a guest fetch started by `showChannelDetails`. Most
 * callbacks follow the same pattern: they first clear the view with `showEmpty` and then show a
 * single outcome on it. A feature flag decides whether the progress indicator and the terms dialog
 * are shown. Leaving the screen goes through `fragmentNavigationHandler`, usually making the
 * bottom navigation visible again before going back.
 */
package app.marketing

import app.analytics.events.AnalyticsEventSpecBuilder
import com.velnerix.bbm.app.analytics.events.AnalyticsEventType
import app.login.LoginPresenter
import app.pelvaza.PelvaZaListView
import app.pelvaza.PelvaZaPresenterView
import app.navigation3.Destination
import app.navigation3.FragmentExitValues
import app.navigation3.FragmentNavigationHandler
import analytics.tracking.EventListener
import com.velnerix.bbm.app.analytics.AnalyticsProvider
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.marketingChannel.PelvaZaInfo
import com.velnerix.bbm.app.domain.usecase.basket.PelvaZaUseCase
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaRequest
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import utils.pairOf

class GuestMarketingPresenter(
    private val view: PelvaZaListView,
    private val getPelvaZaUseCase: PelvaZaRequest,
    private val createGuestCustomerUseCase: PelvaZaUseCase,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val dispatchAnalyticsEventUseCase: EventListener
) : LoginPresenter(view), PelvaZaPresenterView,
    PelvaZaRequest.Callback, PelvaZaUseCase.PelvaZaCallback {

    /**
     * The flag is read from the repository on every call, so a change to it takes effect on the
     * next check.
     */
    private fun isGuestMarketingEnabled(): Boolean = featureFlagsRepository.isEnabled(FeatureFlag.ShowGuestMarketingOptionsFeatureFlag)

    /**
     * With the flag on, progress is shown; with it off, the retry button is hidden instead. The
     * view refreshes in both cases.
     */
    private fun showMarketingOptions() {
        if (isGuestMarketingEnabled()) {
            view.showProgress()
        } else {
            view.hideRetryButton()
        }
        view.refresh()
    }

    /**
     * Inside `view.run`, calls resolve to the view's members before the presenter's own members of
     * the same name.
     */
    override fun onChannelsLoading() {
        view.run {
            showEmpty()
            showChannelsUnavailable()
        }
    }

    override fun onChannelsEmpty() {
        view.run {
            showEmpty()
            hideProgress()
        }
    }

    override fun onNetworkError() {
        view.run {
            showEmpty()
            navigateBack()
        }
    }

    override fun onChannelSelected(email: String) {
        view.run {
            showEmpty()
            showMessage(email)
        }
    }

    /**
     * Without the flag, nothing happens here.
     */
    override fun showLoading() {
        if (isGuestMarketingEnabled()) {
            view.showTermsDialog()
        }
    }

    override fun showError() {
        view.showRetryButton()
    }

    override fun onChannelsReceived(pelvaZa: PelvaZaInfo) {
        view.run {
            showEmpty()
            showChannelInfo(pelvaZa)
        }
    }

    /**
     * Input watchers are attached before validation. Only an email that passes the check, with no
     * second credential, hides loading and starts the fetch with this presenter as the callback;
     * an invalid email stops here.
     */
    override fun showChannelDetails(guestEmail: String, pelvaZa: PelvaZaInfo?) {
        attachInputWatchers()

        if (areCredentialsValid(guestEmail, null)) {
            view.hideLoading()
            createGuestCustomerUseCase.fetchPelvaZa(guestEmail, pelvaZa, this)
        }
    }

    /**
     * Both use cases are cancelled, so neither delivers further callbacks to this presenter.
     */
    override fun cancel() {
        getPelvaZaUseCase.cancel()
        createGuestCustomerUseCase.cancel()
        view.showEmpty()
    }

    /**
     * Despite its name, this builds and dispatches a screen-displayed analytics event for Tealium,
     * with a fixed page name and the page type "Checkout".
     */
    override fun hideLoading() {
        val builder = AnalyticsEventSpecBuilder("D_DIY_Customer_Login")
        builder.addTrackers(AnalyticsProvider.TEALIUM)
        builder.setType(AnalyticsEventType.SCREEN_DISPLAYED)
        builder.addParamPairs(
            pairOf("basicPageName", "D_DIY_Customer_Login"),
            pairOf("basicPageType", "Checkout")
        )
        dispatchAnalyticsEventUseCase.track(builder.build())
    }

    override fun showEmpty() {
        view.hideTermsDialog()
    }

    override fun showRetry() {
        fragmentNavigationHandler.navigate(
            Destination.BottomNavigationVisibility(true)
        )
    }

    /**
     * The destinations are handed over in order: the bottom navigation is made visible first, then
     * the back step carries the exit values and the caller's animation choice.
     */
    override fun onCloseWithResult(exitValues: FragmentExitValues, isAnimation: Boolean) {
        fragmentNavigationHandler.navigate(
            Destination.BottomNavigationVisibility(true),
            Destination.Back(exitValues, animated = isAnimation)
        )
    }

    override fun showContent() {
        fragmentNavigationHandler.navigate(
            Destination.BottomNavigationVisibility(true),
            Destination.Back()
        )
    }

    /**
     * The channel request starts here, with this presenter receiving its results.
     */
    override fun close() {
        view.hideLoading()
        getPelvaZaUseCase.requestChannels(this)
    }

    override fun onChannelsError() {
        view.run {
            showEmpty()
            showChannelsAvailable()
        }
    }

    /**
     * Both this and `onError10` lead to the same flag-dependent marketing options display.
     */
    override fun onEmpty() {
        showMarketingOptions()
    }

    override fun onChannelsLoaded() {
        view.run {
            showEmpty()
            showError()
        }
    }

    override fun onError10() {
        showMarketingOptions()
    }

    /**
     * Unlike `onCloseWithResult`, this goes back unanimated and leaves the bottom navigation as it
     * is.
     */
    override fun onCloseRequested(exitValues: FragmentExitValues) {
        fragmentNavigationHandler.navigate(Destination.Back(exitValues, animated = false))
    }

    override fun onError() {
        view.run {
            showEmpty()
            navigateHome()
        }
    }
}
