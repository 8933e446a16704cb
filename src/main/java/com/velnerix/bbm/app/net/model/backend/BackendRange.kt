/*
 * Interface for a numeric range given as from and to Double bounds.
 */
package com.velnerix.bbm.app.net.model.backend

interface BackendRange {
    val from: Double
    val to: Double
}
