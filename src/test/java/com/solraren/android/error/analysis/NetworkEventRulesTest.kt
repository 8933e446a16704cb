/*
 * Checks each processor an API error passes through, one at a time: URL anonymizing, compression
 * followed by encryption, dropping data when no key is available, and the per-screen event
 * counter. The encryption test decrypts the result by hand to prove the order: gzip first, then
 * the symmetric cipher, with the symmetric key wrapped by RSA.
 */
package com.solraren.android.error.analysis

import com.solraren.android.common.error.analysis.NetworkEvent
import com.solraren.android.error.analysis.internal.network.NetworkEventCounter
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventCompressor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventEncryptor
import com.solraren.android.error.analysis.internal.network.processors.NetworkEventPIIAnonymizer
import com.solraren.android.error.analysis.internal.network.processors.encryption.AsymmetricCryptor
import com.solraren.android.error.analysis.internal.network.processors.encryption.SymmetricCryptor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The rules an API error passes before it leaves the device. */
class NetworkEventRulesTest {

    private val event = NetworkEvent(url = "https://shop.example/api/users/jane.doe@mail.com/orders/123", httpMethod = "GET", source = "native", statusCode = 500)

    @Test
    fun eMailsAndTheAppsPatternsAreMaskedInTheUrl() {
        val anonymizer = NetworkEventPIIAnonymizer()
        // The whole match of the app's pattern, orders/123, becomes CS_ANONYMIZED; e-mails are
        // masked without any pattern given.
        anonymizer.setUrlMaskingPatterns(listOf("orders/\\d+"))

        assertEquals("https://shop.example/api/users/CS_ANONYMIZED_EMAIL/CS_ANONYMIZED", anonymizer.process(event).url)
    }

    @Test
    fun theCollectedDataTravelsEncryptedForTheProjectKey() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // A PEM text built from the X.509 encoding; the MIME encoder wraps it into 76-character
        // lines.
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(keys.public.encoded) + "\n-----END PUBLIC KEY-----"
        // The cryptor gets the key through the lambda, so the test decides whether one exists.
        val encryptor = NetworkEventEncryptor(SymmetricCryptor(), AsymmetricCryptor { pem.toByteArray() })
        val body = "{\"error\":\"out of stock\"}".toByteArray()

        // Compression runs first, so the decrypted body still has to be gunzipped.
        val sent = encryptor.process(NetworkEventCompressor().process(event.copy(responseBody = body)))

        val rsa = Cipher.getInstance(AsymmetricCryptor.TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, keys.private) }
        // Unwraps the symmetric key with the private half of the pair.
        val key = SecretKeySpec(rsa.doFinal(sent.encryptedSymmetricKey), SymmetricCryptor.ALGORITHM)
        val aes = Cipher.getInstance(SymmetricCryptor.TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(sent.initializationVector)) }
        assertFalse(sent.responseBody!!.contentEquals(body))
        assertArrayEquals(body, GZIPInputStream(aes.doFinal(sent.responseBody).inputStream()).readBytes())
    }

    @Test
    fun withoutAProjectKeyNothingCollectedLeavesTheDevice() {
        // No key: the lambda returns null.
        val encryptor = NetworkEventEncryptor(SymmetricCryptor(), AsymmetricCryptor { null })

        val sent = encryptor.process(event.copy(responseBody = "secret".toByteArray(), queryParameters = "q=1".toByteArray()))

        // Without a key the body and query parameters are removed, but plain fields such as the
        // status code remain.
        assertNull(sent.responseBody)
        assertNull(sent.queryParameters)
        assertEquals(500, sent.statusCode)
    }

    @Test
    fun twentyApiErrorsAScreenAtMost() {
        val counter = NetworkEventCounter()
        // Nineteen events stay under the limit; the twentieth reaches it.
        repeat(19) { counter.incrementCounter() }
        assertFalse(counter.isMaxNetworkEventLimitReached)
        counter.incrementCounter()
        assertTrue(counter.isMaxNetworkEventLimitReached)
        counter.resetCounter()
        assertFalse(counter.isMaxNetworkEventLimitReached)
    }
}
