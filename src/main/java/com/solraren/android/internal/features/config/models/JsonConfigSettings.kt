package com.solraren.android.internal.features.config.models

import kotlinx.serialization.json.JsonBuilder

// Settings of the JSON parser used for the project configuration.
internal object JsonConfigSettings : (JsonBuilder) -> Unit {
    /**
     * Passed to Json as its builder action, so this runs when the parser is built.
     */
    override fun invoke(settings: JsonBuilder) {
        settings.apply {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
