package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.model.basket.ecrebo.EcreboValidationResponse

/**
 * Fetches remote content by its key: the Ecrebo validation of a voucher code. Null when nothing
 * could be fetched.
 */
interface ContentRepository {

    suspend fun fetchContent(param: String): EcreboValidationResponse?
}
