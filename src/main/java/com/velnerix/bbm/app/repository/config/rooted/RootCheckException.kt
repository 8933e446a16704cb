/*
 * Wraps any failure from the root check under a fixed message.
 */
package com.velnerix.bbm.app.repository.config.rooted

class RootCheckException(throwable: Throwable) : Throwable("Error on root check", throwable)
