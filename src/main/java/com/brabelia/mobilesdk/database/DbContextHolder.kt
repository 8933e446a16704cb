/*
 * Gives internal code the shared DbContext, and fails loudly when DbContext.instance has not been
 * set.
 */
package com.brabelia.mobilesdk.database

import com.brabelia.mobilesdk.utils.LoggerHolder
import com.brabelia.mobilesdk.utils.joinWithSpace

internal object DbContextHolder {
    fun getDbContext(): DbContext {
        return DbContext.instance
            ?: throwException("DbContext is not configured. Please configure.")
    }

    /**
     * Returning Nothing lets the elvis in getDbContext type as DbContext. The message is logged
     * before the exception is thrown.
     */
    private fun throwException(msg: String): Nothing {
        LoggerHolder.logger.reportError(msg, null)
        throw Exception(joinWithSpace("\u2620\ufe0f", msg))
    }
}
