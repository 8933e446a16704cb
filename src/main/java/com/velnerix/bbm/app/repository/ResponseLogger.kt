package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.net.model.elk.ElkRequest

/**
 * Sends one log entry about an API response to the logging server.
 */
interface ResponseLogger {

    fun log(request: ElkRequest)
}
