/*
 * Groups a main and an I/O coroutine dispatcher so both travel together.
 */
package app.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

data class CoroutineDispatchers(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
