/*
 * Holds one pending link source and hands its link out once. Both public methods are synchronized,
 * so storing and consuming never interleave.
 */
package app.common

import app.config2.AccountSettings

class OriginLinkTracker(private val appConfig: AccountSettings) {
    private var originLinkSource: Linkable? = null

    private fun resolveOriginLink(vararg classes: Class<*>): String? {
        // A source that matches none of the classes stays stored, while a matching source is
        // cleared even if link() returns null.
        return originLinkSource
            ?.takeIf { source -> classes.any { clazz ->
                clazz.isInstance(source)
            } }
            ?.also {
                originLinkSource = null
            }?.link()
    }

    @Synchronized
    fun setOriginLinkSource(originLinkSource: Linkable) {
        this.originLinkSource = originLinkSource
    }

    @Synchronized
    fun getOriginLink(vararg classes: Class<*>) =
        resolveOriginLink(*classes)?.let { it.removePrefix(appConfig.displayName) }
}
