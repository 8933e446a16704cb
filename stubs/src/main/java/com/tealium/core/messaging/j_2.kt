// Stand-in for Tealium's LibrarySettingsUpdatedListener under its obfuscated name j_2 (Tealium is
// not served by Maven Central).
package com.tealium.core.messaging

import com.tealium.core.settings.b_2

interface j_2 {
    /** onLibrarySettingsUpdated */
    fun I(settings: b_2)
}
