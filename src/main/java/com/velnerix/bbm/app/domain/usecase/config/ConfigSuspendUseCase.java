/*
 * Declares an execute call in the Kotlin coroutine style, taking a Continuation and returning an
 * untyped Object result.
 */
package com.velnerix.bbm.app.domain.usecase.config;

import kotlin.coroutines.Continuation;

public interface ConfigSuspendUseCase {
    Object execute(Continuation continuation);
}
