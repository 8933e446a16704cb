package app.navigation3

/**
 * Receives navigation requests from presenters and fragments. The destinations of one call are
 * handled in the order given; an empty call does nothing.
 */
interface FragmentNavigationHandler {
    fun navigate(vararg destinations: Destination)
}

/**
 * Same as [FragmentNavigationHandler.navigate], for callers that pass the handler as an argument.
 */
fun navigate(handler: FragmentNavigationHandler, vararg destinations: Destination) =
    handler.navigate(*destinations)
