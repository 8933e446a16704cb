package com.solraren.android.sdk

import com.solraren.android.common.communication.ComposeInterface
import java.util.ServiceLoader

/**
 * Gives the replay capture the Jetpack Compose bridge the app holds (a ComposeInterface
 * registered as a java.util.ServiceLoader service); null when the app holds none.
 */
internal object ComposeListenerFactory {
    fun create(): ComposeInterface? =
        ServiceLoader.load(ComposeInterface::class.java, ComposeInterface::class.java.classLoader).firstOrNull()
}
