/*
 * Tags a delivery notice as one of three kinds, and each subclass passes its own argument list up
 * to the shared arguments property.
 */
package app.wishlist.model

sealed class DeliveryMessage(val arguments: ArrayList<*>) {
    data class DeliveryCharge(private val messageArguments: ArrayList<*>): DeliveryMessage(messageArguments)
    data class SundayDelivery(private val messageArguments: ArrayList<*>): DeliveryMessage(messageArguments)
    data class SundayAndDeliveryCharge(private val messageArguments: ArrayList<*>): DeliveryMessage(messageArguments)
}
