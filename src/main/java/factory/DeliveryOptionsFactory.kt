package factory

import com.velnerix.bbm.app.domain.model.basketfulfilment.FulfilmentPreferences
import com.velnerix.bbm.basketfulfilment.basket.model.DeliveryOptionsItem

/**
 * The rows of the offline basket page (BasketFulfilmentFragment) for the customer's fulfilment
 * preferences: one delivery options row with the delivery postcode and the preferred store.
 */
internal object DeliveryOptionsFactory {

    fun create(
        preferences: FulfilmentPreferences,
        onDeliveryPostcodeClick: () -> Unit,
        onPreferredStoreAddressClick: () -> Unit,
    ): List<DeliveryOptionsItem> = listOf(
        DeliveryOptionsItem(
            postCode = preferences.deliveryPostcode,
            preferredStoreAddress = preferences.preferredStoreName,
            onClickPostCode = onDeliveryPostcodeClick,
            onClickPreferredStore = onPreferredStoreAddressClick,
        )
    )
}
