package app.locale

import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo

/** The seller page (SellerPageFragment) as SellerPagePresenter drives it. */
interface SellerSummary {

    fun showLoadingState()

    fun hideLoadingState()

    fun showSellerName(sellerName: String)

    fun showSellerInfo(sellerInfo: SellerInfo, isCafr: Boolean, isMarketplaceSellerPageV2Enabled: Boolean)

    fun showNetworkError()

    /** The seller is not known. */
    fun showLoadError()

    fun showOtherError()
}
