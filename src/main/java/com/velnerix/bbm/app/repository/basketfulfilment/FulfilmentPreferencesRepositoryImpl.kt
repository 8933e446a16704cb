/*
 * Keeps the fulfilment choices in PreferencesManager: the delivery postcode and the favourite
 * store's id and name. It reads the postcode and store name back as FulfilmentPreferences.
 */
package com.velnerix.bbm.app.repository.basketfulfilment

import com.velnerix.bbm.app.domain.model.basketfulfilment.FulfilmentPreferences
import app.storage.PreferencesManager

class FulfilmentPreferencesRepositoryImpl(private val preferenceManager: PreferencesManager) : FulfilmentPreferencesStore {
    override fun setFulfilmentType(postcode: String) = preferenceManager.setPostcode(postcode)

    /**
     * takeIf turns an empty stored value into null; for example, a stored postcode of "" gives a
     * null deliveryPostcode.
     */
    override fun getFulfilmentPreferences() = FulfilmentPreferences(
        preferredStoreName = preferenceManager.getFavouriteStoreName().takeIf(String::isNotEmpty),
        deliveryPostcode = preferenceManager.getPostcode().takeIf(String::isNotEmpty)
    )

    override fun saveFulfilmentPreferences(preferredStoreId: String, preferredStoreName: String) =
        preferenceManager.setFavouriteStore(preferredStoreId, preferredStoreName)
}
