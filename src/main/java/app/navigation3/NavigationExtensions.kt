/*
 * Passes a collection of destinations to the varargs navigate call by spreading it as an array.
 */
package app.navigation3

fun FragmentNavigationHandler.setDestinations(destinations: Iterable<Destination>) {
    navigate(*destinations.toList().toTypedArray())
}
