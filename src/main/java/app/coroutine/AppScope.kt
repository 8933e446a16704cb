package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope over the context CoroutineScopes builds (a dispatcher plus a supervisor job).
 */
class AppScope(override val coroutineContext: CoroutineContext) : CoroutineScope
