package com.solraren.android.common.error.analysis

/**
 * One network call as the error analysis handles it. A NetworkMetric makes it raw (the full URL,
 * headers and bodies as seen); the network event processors then keep what the configuration lets
 * them collect, mask, compress and encrypt it: after them the custom headers, query parameters and
 * bodies are encrypted bytes, decryptable with the symmetric key that itself travels encrypted
 * (encryptedSymmetricKey) for the project's public key (encryptionPublicKeyId).
 * A rejected event (not an error, or a URL the configuration does not let through) is marked
 * so by the processors and goes no further.
 */
data class NetworkEvent(
    val url: String,
    val httpMethod: String,
    val source: String,
    val statusCode: Int = 0,
    val timestampMs: Long = 0L,
    val requestTime: Long = 0L,
    val responseTime: Long = 0L,
    val rawRequestHeaders: Map<String, String> = emptyMap(),
    val rawResponseHeaders: Map<String, String> = emptyMap(),
    val rawRequestBody: String? = null,
    val rawResponseBody: String? = null,
    val standardRequestHeaders: Map<String, String>? = null,
    val standardResponseHeaders: Map<String, String>? = null,
    val customRequestHeaders: ByteArray? = null,
    val customResponseHeaders: ByteArray? = null,
    val queryParameters: ByteArray? = null,
    val requestBody: ByteArray? = null,
    val responseBody: ByteArray? = null,
    val initializationVector: ByteArray? = null,
    val encryptedSymmetricKey: ByteArray? = null,
    val encryptionPublicKeyId: Int? = null,
    val rejected: Boolean = false,
)
