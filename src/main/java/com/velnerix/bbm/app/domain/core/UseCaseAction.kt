package com.velnerix.bbm.app.domain.core

/**
 * A use case's one action without arguments (its implementers drop the request in flight there).
 */
interface UseCaseAction {
    fun execute()
}
