package com.solraren.android.error.analysis.internal.network.processors.encryption

import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * Encrypts with the project's RSA public key (RSA/OAEP, JDK javax.crypto). The key comes as the
 * configuration gives it (encryption_public_key: X.509 in Base64, PEM armour allowed), read anew
 * each time; without a usable key nothing is encrypted (null).
 */
internal class AsymmetricCryptor(private val publicKeyBytes: () -> ByteArray?) {

    fun encrypt(data: ByteArray): ByteArray? {
        val key = publicKey() ?: return null
        return try {
            Cipher.getInstance(TRANSFORMATION).run {
                init(Cipher.ENCRYPT_MODE, key)
                doFinal(data)
            }
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    private fun publicKey(): PublicKey? {
        val text = publicKeyBytes()?.toString(Charsets.UTF_8) ?: return null
        val base64 = text.lineSequence().filterNot { it.startsWith("-----") }.joinToString("").trim()
        if (base64.isEmpty()) return null
        return try {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(base64)))
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    companion object {
        const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
    }
}
