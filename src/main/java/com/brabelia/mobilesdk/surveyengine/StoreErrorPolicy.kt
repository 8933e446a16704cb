package com.brabelia.mobilesdk.surveyengine

/**
 * What the engine does when an answer can't be stored (the cases StoreActionMapping maps).
 */
enum class StoreErrorPolicy {
    CONTINUE_WITHOUT_STORING,
    CONTINUE_AND_STORE_IF_POSSIBLE_OR_ABORT,
    ABORT
}
