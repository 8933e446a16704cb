package com.brabelia.mobilesdk.sync.request.defaults

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.utils.joinWithSpace
import connection.ClickTracer
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * Caller headers come first and identical pairs collapse. A caller X-Brabelia-SdkVersion of "1"
 * beside a fixed "2" becomes "1,2", but two "2" values stay "2".
 */
fun openConnection(url: String, headers: Map<String, String>): URLConnection {
    // With no configured CoreContext, opening any connection throws.
    val fixedHeaders = mapOf("X-Brabelia-SdkAppName" to (CoreContext.instance ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))).module.device.appName,
        "X-Brabelia-SdkVersion" to (CoreContext.instance ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))).module.config.variableInfo.getSecondaryVersion(),
        "X-Brabelia-MobileDevice" to (CoreContext.instance ?: throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))).module.device.getEncodedDeviceId())
    // Values of a repeated header name are joined into one comma-separated value
    val fullHeaders = (headers.asSequence() + fixedHeaders.asSequence()).distinct().groupBy({ it.key }, { it.value }).mapValues { it.value.joinToString(",") }
    val connection = URL(url).openConnection()
    ClickTracer.trace(connection)
    // Must run before connecting, because setRequestProperty throws once connected.
    fullHeaders.keys.forEach { connection.setRequestProperty(it, fullHeaders[it]) }
    // 120000 ms gives two minutes each to connect and to read.
    connection.connectTimeout = 120000
    connection.readTimeout = 120000
    if (connection is HttpsURLConnection) {

    }
    return connection
}
