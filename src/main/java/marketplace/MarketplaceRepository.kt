package marketplace

import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo
import rx.Observable

/**
 * The marketplace sellers (SellerInfoRepository on the seller API): one seller's page details.
 */
interface MarketplaceRepository {
    fun getSellerInfo(sellerId: String): Observable<SellerInfo>
}
