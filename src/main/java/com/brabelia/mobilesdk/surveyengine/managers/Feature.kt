package com.brabelia.mobilesdk.surveyengine.managers

/**
 * Engine features a package schema version supports.
 */
internal enum class Feature {
    RESOURCE_MANAGER
}
