package sellerpage

import app.config2.AccountSettings
import config.isCanadaFrench
import app.locale.SellerRepository
import app.locale.SellerSummary
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import kotlin.text.h_2

/**
 * Loads one seller by sellerId and maps each callback outcome onto the view; the V2 flag changes
 * both binding and link handling.
 */
class SellerPagePresenter(
    private val view: SellerSummary,
    private val sellerId: String,
    private val getSellerInfoUseCase: SellerInfoUseCase,
    private val appConfig: AccountSettings,
    private val fragmentNavigationHandler: FragmentNavigationHandler,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val preferencesManager: PreferencesManager,
) : SellerRepository, SellerInfoUseCase.SellerInfoCallback {

    /**
     * Read on every access, so a flag change applies to the next call without recreating the
     * presenter.
     */
    private val isSellerPageV2Enabled: Boolean get() = featureFlagsRepository.isEnabled(FeatureFlag.MarketplaceSellerPageV2)

    private fun showLoading() {
        // The title is blanked while loading; only onSuccess sets it again, and only when
        // sellerName is non-null.
        view.showTitle("")
        view.showProgress()
    }

    override fun loadSeller() {
        showLoading()
        getSellerInfoUseCase.loadSellerInfo(sellerId, this)
    }

    override fun onSuccess(sellerInfo: SellerInfo) {
        // With a null name the title keeps its last value, which is blank after loadSeller.
        sellerInfo.sellerName?.let { view.showTitle(it) }
        view.bindSellerInfo(
            sellerInfo = sellerInfo,
            frenchLocale = appConfig.isCanadaFrench,
            showFullSellerPage = isSellerPageV2Enabled,
        )
        view.showContent()
    }

    override fun openAccount() {
        if (preferencesManager.isRegistered) {
            fragmentNavigationHandler.navigate(Destination.OrderHistory())
        } else {
            fragmentNavigationHandler.navigate(Destination.AccountTab)
        }
    }

    /**
     * Every non-success outcome blanks the title before switching the view state.
     */
    override fun onNetworkError() {
        view.showTitle("")
        view.showSuccessState()
    }

    override fun onError2() {
        view.showTitle("")
        view.showAlternateError()
    }

    override fun onError() {
        view.showTitle("")
        view.showError()
    }

    override fun cancelLoading() {
        getSellerInfoUseCase.cancel()
    }

    override fun openLink(url: String) {
        // Links are not followed on the V2 seller page
        if (isSellerPageV2Enabled) return
        fragmentNavigationHandler.navigate(Destination.ContentDestination.WithPath(h_2.y0(url, appConfig.getDisplayName())))
    }
}
