/*
 * Drives the seller page. loadSeller blanks the name, shows loading and asks the use case for the
 * seller with this presenter as callback. The success callback then replaces the loading state
 * with seller details, while the error callbacks show an error instead. The V2 seller page flag is
 * read afresh on each access, so it affects both the info shown and whether links are followed.
 * Account navigation depends on whether the user is registered.
 */
package sellerpage

import app.config2.AccountSettings
import app.config2.isCanadaFrench
import app.locale.SellerRepository
import app.locale.SellerSummary
import app.navigation3.Destination
import app.navigation3.FragmentNavigationHandler
import app.storage.PreferencesManager
import com.velnerix.bbm.app.domain.model.featureFlags.FeatureFlag
import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo
import com.velnerix.bbm.app.domain.usecase.product.SellerInfoUseCase
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository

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
     * This is a getter rather than a stored value, so each use sees the repository's current flag.
     */
    private val isSellerPageV2Enabled: Boolean get() = featureFlagsRepository.isEnabled(FeatureFlag.MarketplaceSellerPageV2)

    private fun showLoading() {
        // The name is blanked so a previous seller's name does not linger while loading, and each
        // error path does the same.
        view.showSellerName("")
        view.showLoadingState()
    }

    override fun loadSeller() {
        showLoading()
        getSellerInfoUseCase.loadSellerInfo(sellerId, this)
    }

    override fun onSuccess(sellerInfo: SellerInfo) {
        // A null seller name leaves the blank title that showLoading set.
        sellerInfo.sellerName?.let { view.showSellerName(it) }
        view.showSellerInfo(
            sellerInfo = sellerInfo,
            isCafr = appConfig.isCanadaFrench(),
            isMarketplaceSellerPageV2Enabled = isSellerPageV2Enabled,
        )
        view.hideLoadingState()
    }

    override fun openAccount() {
        if (preferencesManager.isRegistered()) {
            // Registered users go straight to order history, and everyone else lands on the
            // account tab.
            fragmentNavigationHandler.navigate(Destination.OrderHistory())
        } else {
            fragmentNavigationHandler.navigate(Destination.AccountTab)
        }
    }

    override fun onNetworkError() {
        view.showSellerName("")
        view.showNetworkError()
    }

    override fun onError2() {
        view.showSellerName("")
        view.showLoadError()
    }

    override fun onError() {
        view.showSellerName("")
        view.showOtherError()
    }

    override fun cancelLoading() {
        getSellerInfoUseCase.cancel()
    }

    override fun openLink(url: String) {
        // Links are not followed on the V2 seller page
        if (isSellerPageV2Enabled) return
        // The prefix returned by getDisplayName is stripped from the url, so only the rest is
        // passed to the content destination.
        fragmentNavigationHandler.navigate(Destination.ContentDestination.WithPath(url.removePrefix(appConfig.getDisplayName())))
    }
}
