package com.velnerix.bbm.app.net.model.login

/**
 * Enumeration mapping error codes concerning source token scenarios
 */
enum class GciSourceTokenErrorCode {
    /**
     * Declaration order sets each ordinal, so inserting a constant shifts those after it.
     */
    SOURCE_TOKEN_EXPIRED,
    SOURCE_TOKEN_REQUIRED,
    SOURCE_TOKEN_USER_TYPE_INVALID,
    SOURCE_TOKEN_INVALID
}
