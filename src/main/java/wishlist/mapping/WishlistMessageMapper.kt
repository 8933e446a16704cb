/*
 * Produces the optional delivery info message for a wishlist line. buildDeliveryMessage picks a
 * DeliveryMessage variant based on which of the product's Sunday and delivery-charge messages are
 * available, and fills it through concatMessages. buildMessage then turns that into an InfoMessage
 * with a string resource and an external-link flag.
 */
package wishlist.mapping

import app.config2.AccountSettings
import app.resources3.ResourceProvider
import app.wishlist.model.DeliveryMessage
import app.wishlist.model.DeliveryMessage.DeliveryCharge
import app.wishlist.model.DeliveryMessage.SundayAndDeliveryCharge
import app.wishlist.model.DeliveryMessage.SundayDelivery
import app.wishlist.model.WishlistDetailsItem.InfoMessage
import bbm.wishlists.R
import com.velnerix.bbm.app.domain.model.Product

class WishlistMessageMapper(
        private val appConfig: AccountSettings,
        private val resourceProvider: ResourceProvider
) {

    fun buildDeliveryMessage(product: Product, forcePrice: Boolean = false): InfoMessage? {
        val now = arrayListOf(product.sundayDeliveryMessage, product.sundayDeliveryMessage)
        val later = arrayListOf(product.deliveryChargeMessage, appConfig.deliveryAddress.path)

        // The combined case must stay first; otherwise a product with both messages would match
        // the Sunday-only branch. When neither message is available, no InfoMessage is returned.
        val message = when {
            product.isSundayDeliveryMessageAvailable() && product.isDeliveryChargeMessageAvailable() -> SundayAndDeliveryCharge(concatMessages(now, later))
            product.isSundayDeliveryMessageAvailable() -> SundayDelivery(concatMessages(now))
            product.isDeliveryChargeMessageAvailable() -> DeliveryCharge(concatMessages(later))
            else -> null
        }

        return message?.let { buildMessage(forcePrice, it) }
    }

    private fun buildMessage(forcePrice: Boolean, message: DeliveryMessage): InfoMessage {
        // The when is used as a value with no else branch, so it must cover every DeliveryMessage
        // subtype.
        val resId = when (message) {
            is DeliveryCharge -> R.string.o
            is SundayAndDeliveryCharge -> R.string.p
            is SundayDelivery -> R.string.o
        }

        return InfoMessage(
                isExternalLink = shouldShowPrice(forcePrice),
                stringResId = resId,
                stringArgs = message.arguments
        )
    }

    /**
     * True when the account's delivery address is an external URL, or whenever the caller passes
     * forcePrice.
     */
    private fun shouldShowPrice(forcePrice: Boolean) =
        appConfig.deliveryAddress.isExternalUrl || forcePrice

    /**
     * Appends each list's entries followed by one separator string. For example,
     * concatMessages(now, later) yields six entries: the two Sunday messages, a separator, the
     * charge message, the address path and a second separator.
     */
    private fun concatMessages(vararg lists: ArrayList<String?>): ArrayList<String?> {
        val result = ArrayList<String?>()
        lists.forEach {
            result.addAll(it)
            result.add(resourceProvider.getString3(R.string.s))
        }
        return result
    }
}
