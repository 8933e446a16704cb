/*
 * Groups an optional deep-link URI, specification and parent attributes; every field defaults to
 * null.
 */
package com.velnerix.bbm.app.domain.model

import com.velnerix.bbm.app.net.model.specification.Specification
import java.net.URI

data class ValsparAttributesSource(
    val deepLinkUri: URI? = null,
    val specification: Specification? = null,
    val parentAttributes: ValsparProductAttributes? = null
)
