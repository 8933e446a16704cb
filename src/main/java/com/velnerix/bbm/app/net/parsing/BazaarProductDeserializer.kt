package com.velnerix.bbm.app.net.parsing

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velnerix.bbm.product.details.review.model.BazaarProduct
import com.velnerix.bbm.product.details.review.model.BazaarProducts
import java.lang.reflect.Type

/**
 * A class to deserialize a JSON object of products into a BazaarProducts object.
 */
class BazaarProductDeserializer constructor(private val mGson: Gson) :
    JsonDeserializer<BazaarProducts> {
    /**
     * Gson invokes this call-back method during deserialization when it
     * encounters a field of the  specified type.
     *
     * @param json    The Json data being deserialized.
     * @param typeOfT type The type of the Object to deserialize to.
     * @return a deserialized object of the specified type typeOfT which is a subclass of T.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BazaarProducts {
        val products = BazaarProducts()
        // Keys are discarded and products are added in the object's entry order. A non-object root
        // makes asJsonObject throw, and an empty object yields an empty BazaarProducts.
        json.asJsonObject.entrySet().forEach { (_, value) ->
            val product = mGson.fromJson(value, BazaarProduct::class.java)
            products.addProduct(product)
        }
        return products
    }
}
