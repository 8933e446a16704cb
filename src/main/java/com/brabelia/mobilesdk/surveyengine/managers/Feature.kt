package com.brabelia.mobilesdk.surveyengine.managers

/**
 * Engine features a package schema version supports.
 */
enum class Feature {
    RESOURCE_MANAGER
}
