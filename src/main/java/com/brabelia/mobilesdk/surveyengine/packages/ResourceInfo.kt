/*
 * One text resource from a state's JSON, where the text comes from field "s". ResourceManager2
 * returns value for the first entry whose key matches. Equality and hashing use both key and
 * value.
 */
package com.brabelia.mobilesdk.surveyengine.packages

import com.google.gson.annotations.SerializedName

internal class ResourceInfo {
    @SerializedName("key")
    lateinit var key: String

    @SerializedName("s")
    lateinit var value: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceInfo) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceInfo(key=$key, value=$value)"
    }
}
