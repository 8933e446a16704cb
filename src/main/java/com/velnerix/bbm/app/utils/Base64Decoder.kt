/*
 * Decodes Base64 text with DEFAULT flags into bytes and reads them as UTF-8.
 */
package com.velnerix.bbm.app.utils

import android.util.Base64

class Base64Decoder {

    fun decodeBase64(textToDecode: String): String {
        // Malformed input throws IllegalArgumentException.
        val data: ByteArray = Base64.decode(textToDecode, Base64.DEFAULT)
        return String(data, Charsets.UTF_8)
    }
}
