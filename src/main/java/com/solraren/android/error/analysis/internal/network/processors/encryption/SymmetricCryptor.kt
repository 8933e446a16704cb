/*
 * Makes AES keys and IVs from one shared SecureRandom and encrypts with them;
 * NetworkEventEncryptor takes one key and one IV per event for all of its fields.
 */
package com.solraren.android.error.analysis.internal.network.processors.encryption

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/** AES-256 in CBC mode with PKCS#5 padding (JDK javax.crypto). */
internal class SymmetricCryptor {
    private val random = SecureRandom()

    fun generateKey(): SecretKey =
        KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_BITS, random) }.generateKey()

    /**
     * 16 bytes, the AES block size that CBC needs for its IV.
     */
    fun generateIv(): ByteArray = ByteArray(IV_BYTES).also { random.nextBytes(it) }

    fun encrypt(data: ByteArray, key: SecretKey, iv: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).run {
            // PKCS#5 padding rounds the output up to whole 16-byte blocks, so 20 bytes in give 32
            // out, and 16 bytes in also give 32.
            init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
            doFinal(data)
        }

    companion object {
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val KEY_BITS = 256
        private const val IV_BYTES = 16
    }
}
