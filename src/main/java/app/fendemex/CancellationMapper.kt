package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.FendeMexBasket
import com.velnerix.bbm.app.net.model.fendemex.CancellationResponse

class CancellationMapper(private val basketMapper: FendeMexBasketMapper) {

    fun toCancellationBasket(cancellationResponse: CancellationResponse): FendeMexBasket {
        val posLog = cancellationResponse.rTSLineItemCancelResponse.posLog
        // Without a posLog, only the first business error code is returned; an empty list throws.
        return posLog?.let { basketMapper.fromPosLog(it) }
            ?: FendeMexBasket(
                errorCode = cancellationResponse.rTSLineItemCancelResponse.aRTSHeader?.response?.businessError?.first()?.code
            )
    }
}
