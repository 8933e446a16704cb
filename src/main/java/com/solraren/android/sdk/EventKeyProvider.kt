package com.solraren.android.sdk

/**
 * Gives the key an event is told apart by.
 */
internal interface EventKeyProvider {
    fun getKey(): String
}
