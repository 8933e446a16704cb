/*
 * Fetches a seller by id from the seller service and maps each emitted response into the domain
 * SellerInfo, exposing the result as an RxJava observable stream.
 */
package marketplace

import com.velnerix.bbm.app.domain.model.marketplace.SellerInfo
import com.velnerix.bbm.app.net.api.SellerService
import sellerinfo.SellerInfoMapper
import rx.Observable

class SellerInfoRepository (private val marketplaceApi: SellerService,
                            private val sellerInfoMapper : SellerInfoMapper) : MarketplaceRepository {

    override fun getSellerInfo(sellerId: String): Observable<SellerInfo> {
        return marketplaceApi.getSeller(sellerId)
                .map(sellerInfoMapper::toSellerInfo)
    }
}
