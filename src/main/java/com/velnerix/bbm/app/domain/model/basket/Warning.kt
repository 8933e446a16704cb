package com.velnerix.bbm.app.domain.model.basket

/**
 * General warning metadata holder
 */
data class Warning(
    val code: BasketWarningCode?,
    val metaData: String?
)
