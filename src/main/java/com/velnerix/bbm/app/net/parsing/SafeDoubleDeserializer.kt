package com.velnerix.bbm.app.net.parsing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * A class to deserialize JSON numbers and numeric strings to doubles. Null will be returned if
 * a string can't be converted or the primitive is neither a number nor a string.
 */
object SafeDoubleDeserializer : JsonDeserializer<Double?> {

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the specified type.
     * @param json    The Json data being deserialized.
     * @param typeOfT type The type of the Object to deserialize to.
     * @return the double value of the json primitive, or null if it can't be converted.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double? {
        // A JSON object or array makes asJsonPrimitive throw instead of returning null.
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isNumber -> primitive.asDouble
            // Numeric text parses, so "12.5" gives 12.5, while unparseable text such as "n/a"
            // gives null. Booleans fall to the else branch.
            primitive.isString -> primitive.asString.toDoubleOrNull()
            else -> null
        }
    }
}
