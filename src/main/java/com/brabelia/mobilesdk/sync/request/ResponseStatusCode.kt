package com.brabelia.mobilesdk.sync.request

/**
 * HTTP status codes the survey server answers with; UNKNOWN stands for any other code.
 */
enum class ResponseStatusCode(val code: Int) {
    OK(200),
    NO_CONTENT(204),
    NOT_MODIFIED(304),
    UNKNOWN(-1);

    companion object {
        val valuesByCode: Map<Int, ResponseStatusCode> = values().associateBy { it.code }
    }
}
