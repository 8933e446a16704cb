/*
 * Holds one break's start and end times as plain strings.
 */
package com.velnerix.bbm.app.net.model.store

data class Break(
    val breakBegins: String,
    val breakEnds: String
)
