/*
 * Unchecked exception with no message or cause; only its type identifies it.
 */
package com.velnerix.bbm.app.net.error

class ResponseNoContentException : RuntimeException()
