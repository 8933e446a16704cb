/*
 * Holds one extra contact: a description paired with a telephone number.
 */
package com.velnerix.bbm.app.net.model.store

data class AdditionalContact(
    val description: String,
    val telephone: String
)
