/*
 * Wraps an error body's "meta" object, reusing BasketResponse's Meta type.
 */
package com.velnerix.bbm.app.net.model.basket

import com.google.gson.annotations.SerializedName

data class BasketErrorResponse(@SerializedName("meta") val meta: BasketResponse.Meta)
