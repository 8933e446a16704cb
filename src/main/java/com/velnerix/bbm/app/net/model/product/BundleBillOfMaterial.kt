/*
 * Holds one bundle component: its count, EAN, name and optional media object.
 */
package com.velnerix.bbm.app.net.model.product

data class BundleBillOfMaterial(
        val count: Int,
        val ean: String,
        val name: String,
        val mediaObjects: MediaObject?
)
