package com.velnerix.bbm.app.net.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A class to deserialize JSON to a non-null double, throwing when the value can't be converted.
 */
object UnsafeDoubleDeserializer : JsonDeserializer<Double> {

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the specified type.
     * @param json    The Json data being deserialized.
     * @param typeOfT type The type of the Object to deserialize to.
     * @return the double value of the json primitive.
     * @throws IllegalStateException if the json can't be converted to a double.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double {
        // Every null from SafeDoubleDeserializer becomes an IllegalStateException whose message
        // includes the offending JSON. That covers unparseable text and booleans.
        return SafeDoubleDeserializer.deserialize(json, typeOfT, context)
            ?: error("Couldn't convert json to double, was $json")
    }
}
