package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.net.model.fendemex.ChangeProductCountResponse

class ChangeProductCountMapper(private val basketMapper: FendeMexBasketMapper) {

    fun toChangeProductCountBasket(changeProductCountResponse: ChangeProductCountResponse): FendeMexBasket {
        val posLog = changeProductCountResponse.rtsLineItemChangeProductCountResponse.posLog
        // A missing posLog yields a basket carrying only the first business error code; an empty
        // error list throws.
        return posLog?.let { basketMapper.fromPosLog(it) }
            ?: FendeMexBasket(
                errorCode = changeProductCountResponse.rtsLineItemChangeProductCountResponse.aRTSHeader?.response?.businessError?.first()?.code
            )
    }
}
