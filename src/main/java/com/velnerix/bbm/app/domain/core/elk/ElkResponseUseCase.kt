package com.velnerix.bbm.app.domain.core.elk

/**
 * Reports an API response (usually a failed one) to the logging server.
 */
interface ElkResponseUseCase {

    fun logResponse(code: Int?, upstreamRequest: String?, message: String?, correlationId: String? = null)
}
