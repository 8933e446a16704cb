package com.solraren.android.sdk

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

/**
 * A SharedPreferences file of the SDK (named storeName), and the encoding its stores may give their
 * keys (URL-safe Base64 of the UTF-8 key).
 */
open class KeyEncoder(context: Context, storeName: String) {

    @JvmField
    protected val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(storeName, Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun encode(key: String): String =
            Base64.encodeToString(key.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE)
    }
}

/**
 * A store of values in a SharedPreferences file: create makes an empty value, load reads the
 * value stored under a tag, encodeKey gives a key its stored form.
 */
abstract class AbstractStore<T>(context: Context, storeName: String) : KeyEncoder(context, storeName) {
    abstract fun create(): T
    abstract fun load(tag: String): T
    abstract fun encodeKey(key: String): String
}

/**
 * A value read from a store, under its tag. Its status code is 0 when the value was found and 1
 * when it was not (then the value is a placeholder).
 */
open class StoredValue<T> @JvmOverloads constructor(
    val tag: String = "",
    val status: ValueStatus<T>? = null,
) {
    class ValueStatus<T>(val code: Int, val value: T)
}

/** An empty stored value (no tag, no status). */
class DefaultStoredValue : StoredValue<Any>()
