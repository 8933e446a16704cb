/*
 * Holds an optional delivery postcode and preferred store name, both nullable.
 */
package com.velnerix.bbm.app.domain.model.basketfulfilment

data class FulfilmentPreferences(
  val deliveryPostcode: String?,
  val preferredStoreName: String?
)
