@file:JvmName("NullableExtensions")

package com.velnerix.bbm.extension

import com.velnerix.bbm.app.domain.model.ProductCoverage

// Kotlin forms of the helpers in NullableExtensionsKt, which Kotlin can only call as statics.

fun <T> T.isNull(): Boolean = NullableExtensionsKt.isNull(this)

fun <T> T.isNotNull(): Boolean = NullableExtensionsKt.isNotNull(this)

// The same checks called with the value as argument.

@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value.isNull()

@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value.isNotNull()

/**
 * Returns [fallback] only when the receiver is null.
 */
infix fun <T> T?.orElse(fallback: T): T = NullableExtensionsKt.orElse(this, fallback)

/**
 * True when there is a coverage and its value is not zero.
 */
fun ProductCoverage?.isNotNullOrZero(): Boolean = this != null && value != 0.0
