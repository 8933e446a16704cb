package com.brabelia.mobilesdk.sync.request.defaults

/**
 * HTTP verbs the SDK's request layer sends.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
