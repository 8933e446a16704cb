// Stand-in for Tealium's LibrarySettings under its obfuscated name b_2 (Tealium is not served by
// Maven Central); only the Wi-Fi-only flag is read by the tree.
package com.tealium.core.settings

open class b_2(private val wifiOnly: Boolean = false) {
    /** wifiOnly */
    fun h(): Boolean = wifiOnly
}
