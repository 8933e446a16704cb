package com.solraren.android.sdk

/**
 * Recording quality of the session replay. The configuration names it ("LOW", "MEDIUM", "HIGH");
 * the debug settings store its ordinal.
 */
enum class QualityLevel {
    Low,
    Medium,
    High;

    companion object {
        const val DEFAULT_QUALITY = SdkDefaults.RECORDING_QUALITY

        /** The level of that name, whatever its case; an unknown name gives the default level. */
        @JvmStatic
        fun fromString(name: String): QualityLevel =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: entries.first { it.name.equals(DEFAULT_QUALITY, ignoreCase = true) }
    }
}
