package analytics.tracking

import app.fulfilment.data.ClickCollectData
import app.fulfilment.data.DeliveryData
import com.velnerix.bbm.app.domain.model.Product

/**
 * Reports products added to the basket ([ProductBasketTracker] sends the events).
 */
interface ActionDispatcher {

    fun execute(
        products: List<Product>,
        count: Int,
        deliveryData: DeliveryData?,
        clickCollectData: ClickCollectData?,
        alsoBought: Boolean
    )
}
