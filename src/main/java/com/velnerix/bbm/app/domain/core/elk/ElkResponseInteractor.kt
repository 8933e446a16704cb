/*
 * Maps the arguments of one response report onto the ElkRequest shape and leaves delivery to
 * ResponseLogger; nothing is checked or filtered, so a null code, request or message passes
 * through as null.
 */
package com.velnerix.bbm.app.domain.core.elk

import android.os.Build
import com.velnerix.bbm.app.net.model.elk.ElkRequest
import com.velnerix.bbm.app.repository.ResponseLogger
import javax.inject.Inject

/**
 * Builds the log entry (response code, request, message, device and Android version) and hands it
 * to the ResponseLogger.
 */
class ElkResponseInteractor @Inject constructor(private val logger: ResponseLogger) : ElkResponseUseCase {

    /**
     * Every report is sent at level ERROR whatever the code, and code and upstreamRequest appear
     * twice: in the upstream fields and again in UserInfo.
     */
    override fun logResponse(code: Int?, upstreamRequest: String?, message: String?, correlationId: String?) {
        logger.log(
            ElkRequest(
                upstreamResponse = ElkRequest.UpstreamResponse(code),
                correlationId = correlationId,
                metadata = ElkRequest.Metadata(
                    file = null,
                    appVersion = null,
                    androidDevice = Build.MODEL,
                    function = null,
                    androidVersion = Build.VERSION.RELEASE,
                    line = null
                ),
                upstreamRequest = upstreamRequest,
                level = "ERROR",
                message = message,
                userInfo = ElkRequest.UserInfo(code, upstreamRequest)
            )
        )
    }
}
