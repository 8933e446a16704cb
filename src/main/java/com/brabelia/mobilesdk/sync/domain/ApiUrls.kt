/*
 * Builds the API base URL from a stored server record, and appends encoded query parameters to
 * URLs.
 */
package com.brabelia.mobilesdk.sync.domain

import android.net.Uri
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.utils.joinWithSpace

internal object ApiUrls {

    fun buildApiBaseUrl(serverId: String): String {
        val dbContext = DbContext.instance ?: run {
            throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        }

        val serverInfo = dbContext.module.server.getServer(serverId)!!

        if (!(serverInfo.host.startsWith("http://") || serverInfo.host.startsWith("https://"))) {
            return "https://${serverInfo.host}/mobilesurveysdk/api"
        }

        return "${serverInfo.host}/mobilesurveysdk/api"
    }

    fun appendQueryParams(url: String, parameters: Map<String, Any>): String {
        if (parameters.isEmpty()) {
            return url
        }

        val sb = StringBuilder(url)
        // Joins with "&" when the URL already carries a query string, so {x=1, y="a b"} on "u?k=v"
        // gives "u?k=v&x=1&y=a%20b". Values are encoded and keys are not.
        if (url.indexOf("?") > 0) {
            sb.append("&")
        } else {
            sb.append("?")
        }

        val keyIterator = parameters.entries.iterator()

        var i = 1
        val size = parameters.size

        while (keyIterator.hasNext()) {
            val (key, value) = keyIterator.next()
            sb.append("$key=${Uri.encode(value.toString())}")
            // The running count stops a separator from following the last pair.
            if (size != i++) {
                sb.append("&")
            }
        }

        return sb.toString()
    }
}
