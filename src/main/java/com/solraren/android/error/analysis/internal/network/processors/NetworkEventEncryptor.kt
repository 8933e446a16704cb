package com.solraren.android.error.analysis.internal.network.processors

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.internal.network.processors.encryption.AsymmetricCryptor
import com.solraren.android.error.analysis.internal.network.processors.encryption.SymmetricCryptor
import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.projectConfiguration

/**
 * Encrypts what was collected of a call (custom headers, query parameters, bodies): each with one
 * new symmetric key and initialisation vector per event; the key travels encrypted for the
 * project's public key, named by its id. Without a public key nothing collected may leave the
 * device, so those fields are dropped.
 */
internal class NetworkEventEncryptor(
    private val symmetricCryptor: SymmetricCryptor,
    private val asymmetricCryptor: AsymmetricCryptor,
) {
    fun process(event: NetworkEvent): NetworkEvent {
        val hasData = event.customRequestHeaders != null || event.customResponseHeaders != null ||
            event.queryParameters != null || event.requestBody != null || event.responseBody != null
        if (!hasData) return event
        val key = symmetricCryptor.generateKey()
        val encryptedKey = asymmetricCryptor.encrypt(key.encoded)
        if (encryptedKey == null) {
            return event.copy(
                customRequestHeaders = null, customResponseHeaders = null, queryParameters = null,
                requestBody = null, responseBody = null,
            )
        }
        val iv = symmetricCryptor.generateIv()
        fun encrypt(bytes: ByteArray?) = bytes?.let { symmetricCryptor.encrypt(it, key, iv) }
        return event.copy(
            customRequestHeaders = encrypt(event.customRequestHeaders),
            customResponseHeaders = encrypt(event.customResponseHeaders),
            queryParameters = encrypt(event.queryParameters),
            requestBody = encrypt(event.requestBody),
            responseBody = encrypt(event.responseBody),
            initializationVector = iv,
            encryptedSymmetricKey = encryptedKey,
            encryptionPublicKeyId = SdkInstance.instance?.projectConfiguration()?.encryptionPublicKeyId,
        )
    }
}
