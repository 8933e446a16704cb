/*
 * Supplies the project's public encryption key as bytes, or null when there is no SDK instance,
 * configuration or key.
 */
package com.solraren.android.error.analysis

import com.solraren.android.sdk.SdkInstance
import com.solraren.android.sdk.projectConfiguration

internal object ProjectKeyBytes : () -> ByteArray? {
    override fun invoke(): ByteArray? {
        return SdkInstance.instance?.projectConfiguration()?.encryptionPublicKey?.toByteArray()
    }
}
