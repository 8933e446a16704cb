/*
 * Public SDK error whose message can include a cause or a list of exceptions.
 */
package com.brabelia.mobilesdk.core.exceptions

class SdkException : Exception {
    constructor(message: String) : super(message)
    /**
     * The cause only appears in the message text and is not passed to Exception as a chained
     * cause.
     */
    constructor(message: String, cause: Exception) : super("$message $cause")
    constructor(message: String, exceptions: List<Exception>) : super("$message: $exceptions")
}
