/*
 * Turns a status string into InternalOrderStatus by exact, case-sensitive statusName matching,
 * with NOT_USED as the alternative.
 */
@file:JvmName("InternalOrderStatusKt")

package com.velnerix.bbm.app.domain.model

import com.velnerix.bbm.extension.orElse

fun String.toInternalOrderStatus() = InternalOrderStatus
    .values()
    .find { it.statusName == this }
    .orElse(InternalOrderStatus.NOT_USED)
