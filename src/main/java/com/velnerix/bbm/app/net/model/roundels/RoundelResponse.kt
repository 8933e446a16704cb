/*
 * Plain holder for a roundel's name, background, color and text; only name is reassignable.
 */
package com.velnerix.bbm.app.net.model.roundels

data class RoundelResponse(
    var name: String,
    val background: String,
    val color: String,
    val text: String
)
