/*
 * Groups basket item ids with one fulfilment method plus optional delivery, collection and store
 * details.
 */
package com.velnerix.bbm.app.domain.model.orderhistory

import com.velnerix.bbm.app.domain.model.FulfilmentMethod

/**
 * Data-class equality compares every property, so identical item ids in a different order make
 * groups unequal.
 */
data class FulfilmentGroup (val shippingMethodType: FulfilmentMethod,
                            val deliveryMessage:String?,
                            val deliveryDate:String?,
                            val deliveryAddress: String?,
                            val collectionDate: String?,
                            val basketItemIds:List<String>,
                            val storeName: String?)
