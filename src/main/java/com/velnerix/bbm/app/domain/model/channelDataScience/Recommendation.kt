/*
 * One recommended product, identified by id and EAN; equality compares both fields.
 */
package com.velnerix.bbm.app.domain.model.channelDataScience

data class Recommendation(
    val id: String,
    val ean: String,
)
