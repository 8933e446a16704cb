package com.solraren.android.api.model

/**
 * A custom variable the app attaches to a screen view: its slot (index), name and value.
 */
class CustomVar(
    val index: Int,
    val key: String,
    val value: String,
)
