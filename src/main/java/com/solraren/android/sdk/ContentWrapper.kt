/*
 * Wraps a content string passed once at construction and declares no members.
 */
package com.solraren.android.sdk

internal class ContentWrapper(content: String)
