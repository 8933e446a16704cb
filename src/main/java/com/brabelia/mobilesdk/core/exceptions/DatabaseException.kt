package com.brabelia.mobilesdk.core.exceptions

/**
 * Thrown when a read or write of the SDK's local databases fails.
 */
class DatabaseException(message: String) : Exception(message)
