/*
 * Implements Callbacks while keeping the Callbacks.Listener passed in at construction.
 */
package app.navigation

class CallbackHolder(private val callback: Callbacks.Listener) : Callbacks {


}
