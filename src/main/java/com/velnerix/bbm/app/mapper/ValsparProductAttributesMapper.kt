/*
 * Reads colour attributes (code, name and hex code) either from an encoded comma-separated
 * specification string or from a product URI. fromValsparUri parses only URIs whose string form
 * matches urlPattern and otherwise returns an empty ValsparProductAttributes. parseSpecification
 * decodes the whole string once and then splits it into key and value pairs.
 */
package com.velnerix.bbm.app.mapper

import com.velnerix.bbm.app.domain.model.ValsparProductAttributes
import com.velnerix.bbm.app.utils.UrlParser
import java.net.URI
import java.net.URLDecoder
import java.util.regex.Matcher
import java.util.regex.Pattern

class ValsparProductAttributesMapper {

    companion object {
        val CHARSET_NAME = Charsets.UTF_8.name()
        /**
         * A match needs a path ending in two segments, then an uppercase alphanumeric segment,
         * then a name ending in prd; find() lets it match anywhere in the URI string.
         */
        private val urlPattern = Pattern.compile("(/([^/]+))*/[^/]+/([^/]+)/([A-Z0-9]+)/([^.]+).prd")
    }

    private fun matchPattern(pattern: Pattern, uri: URI): Matcher? {
        val matcher = pattern.matcher(uri.toString())
        return if (!matcher.find()) null else matcher
    }

    /**
     * For "colour_code=X1" the key is "colour_code"; text without '=' becomes its own key.
     */
    private fun parseKey(attribute: String): String {
        return attribute.split("=").first()
    }

    /**
     * Empty segments become null instead of an empty decoded string.
     */
    private fun decodeValue(attribute: String): String? {
        return when {
            attribute.isEmpty() -> null
            else -> URLDecoder.decode(attribute, CHARSET_NAME)
        }
    }

    /**
     * For "a=b=c" the value is "c", and text without '=' becomes its own value.
     */
    private fun parseValue(attribute: String): String {
        return attribute.split("=").last()
    }

    fun parseSpecification(specification: String): ValsparProductAttributes {
        val decodedSpec = URLDecoder.decode(specification, CHARSET_NAME)
        // Duplicate keys keep the last value, and keys absent from the map leave that field null.
        return  decodedSpec
            .split(",")
            .associate { parseKey(it) to parseValue(it) }
            .let {
                ValsparProductAttributes(
                    colorCode = it["colour_code"],
                    colorName = it["colour_name"],
                    hexCode = it["hex_code"]
                )
            }
    }

    private fun fromUri(uri: URI): ValsparProductAttributes {
        val query = UrlParser.parseQuery(uri)
        val pathSegments = UrlParser.getPathSegments(uri)
        // getOrNull gives a null colour code when there are fewer than two path segments; for the
        // hex code, text up to the first '#' is dropped, and a value with no '#' is kept whole.
        return ValsparProductAttributes(
            // The colour code is the second-to-last path segment
            colorCode = pathSegments.getOrNull(pathSegments.lastIndex - 1)?.let { decodeValue(it) },
            colorName = query["colour_name"]?.let { decodeValue(it) },
            hexCode = query["hex_code"]?.substringAfter('#')?.let { decodeValue(it) }
        )
    }

    fun fromValsparUri(valsparUri: URI): ValsparProductAttributes {
        return matchPattern(urlPattern, valsparUri)?.let {
            fromUri(valsparUri)
        } ?: ValsparProductAttributes()
    }
}
