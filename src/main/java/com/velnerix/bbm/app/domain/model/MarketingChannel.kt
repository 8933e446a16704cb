/*
 * Holds a marketing channel's id and label with a mutable opt-in flag, off by default.
 */
package com.velnerix.bbm.app.domain.model

data class MarketingChannel(val id: String, val label: String, var optIn:Boolean = false)
