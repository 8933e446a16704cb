/*
 * Parses URL strings into URIs and splits raw queries and paths into maps and segment lists. Query
 * pairs are split on &, | or ? and then on =, and a missing value is stored as an empty string.
 * Query values stay percent-encoded because the raw query is used.
 */
package com.velnerix.bbm.app.utils

import logging.Logger2 as Logger
import java.net.URI
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

object UrlParser {

    /**
     * The character class matches any of &, | or ?, so "a=1|b=2" yields two pairs.
     */
    @Suppress("SpellCheckingInspection")
    private val queryDelimiterPattern = Pattern.compile("[&|?]")
    private val pathSeparatorPattern = Pattern.compile("/")

    @JvmStatic
    fun parseUri(url: String?): URI? {
        // Returns null for a null url and, after logging, for a string that URI.create rejects.
        var uri: URI? = null
        url?.let {
            try {
                uri = URI.create(url)
            } catch (expected: IllegalArgumentException) {
                Logger.log(expected, "Can not parse url")
            }
        }
        return uri
    }

    @JvmStatic
    fun parseQuery(uri: URI?): Map<String, String> {
        val queryString = uri?.rawQuery
        return if (queryString == null || queryString.isEmpty()) {
            HashMap()
        } else {
            parseQueryMap(queryString)
        }
    }

    @Suppress("unused")
    fun parseMultiValueQuery(uri: URI?): Map<String, MutableList<String>> {
        val queryString = uri?.rawQuery
        return if (queryString == null || queryString.isEmpty()) {
            HashMap()
        } else {
            parseMultiValueString(queryString)
        }
    }

    @JvmStatic
    fun getPathSegments(uri: URI?): List<String> {
        return uri?.path
            ?.takeIf { it.isNotEmpty() }
            ?.split(pathSeparatorPattern)
            .orEmpty()
    }

    private fun parseMultiValueString(content: String?): Map<String, MutableList<String>> {
        if (content == null || content.isEmpty()) {
            return LinkedHashMap()
        }

        val resultMap = LinkedHashMap<String, MutableList<String>>()
        val keyValuePairs = queryDelimiterPattern.split(content)

        for (keyValuePair in keyValuePairs) {
            val keyValue = splitKeyValue(keyValuePair)
            val key = keyValue[0]
            val value = if (keyValue.size > 1) keyValue[1] else ""

            // Repeated keys collect their values in order, and LinkedHashMap keeps keys in
            // first-seen order: "a=1&a=2" maps a to [1, 2].
            var values: MutableList<String>? = resultMap[key]
            if (values == null) {
                values = ArrayList()
                resultMap[key] = values
            }

            values.add(value)
        }

        return resultMap
    }

    @JvmStatic
    fun parseQueryMap(content: String?): Map<String, String> {
        if (content == null || content.isEmpty()) {
            return emptyMap()
        }

        val resultMap = mutableMapOf<String, String>()
        val keyValuePairs = queryDelimiterPattern.split(content)

        for (keyValuePair in keyValuePairs) {
            val keyValue = splitKeyValue(keyValuePair)
            val key = keyValue[0]
            val value = if (keyValue.size > 1) keyValue[1] else ""
            // A repeated key keeps its last value: "a=1&a=2" gives a=2.
            resultMap[key] = value
        }

        return resultMap
    }

    private fun splitKeyValue(pairString: String): List<String> {
        // All slashes are removed first, so "x/y=1" gives key "xy", while "a=" splits into "a" and
        // an empty value.
        val withoutSlashes = Regex("/").replace(pairString, "")
        return Regex("[=]").split(withoutSlashes)
    }
}
