@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base class for handling back events. It keeps an enabled state and a list of
 * [Cancellable]s that can be cancelled together.
 */
abstract class q_2 constructor(
    enabled: Boolean
) {
    private var enabled: Boolean
    /**
     * This list is copy-on-write, so h() iterates a snapshot. A cancellable that removes itself
     * through i() during cancel() does not break the loop.
     */
    private val cancellables = CopyOnWriteArrayList<Cancellable>()

    /**
     * Adds a cancellable that is cancelled by [h].
     */
    fun a(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    /**
     * Returns the enabled state of this callback.
     *
     * @see j
     */
    fun g(): Boolean {
        return enabled
    }

    /**
     * Cancels every cancellable added to this callback.
     */
    fun h() {
        // With no cancellables this does nothing. Cancelled entries stay in the list until i()
        // removes them.
        for (cancellable in cancellables) {
            cancellable.cancel()
        }
    }

    /**
     * Removes the provided cancellable from this callback
     */
    fun i(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }

    /**
     * Callback which is invoked whenever the enabled state of this callback is changed through [j].
     */
    private var enabledChangedCallback: (() -> Unit)? = null

    /**
     * Returns the callback invoked when the enabled state changes.
     */
    fun b(): (() -> Unit)? {
        return enabledChangedCallback
    }

    /**
     * Sets the callback invoked when the enabled state changes.
     */
    fun k(enabledChangedCallback: (() -> Unit)?) {
        // Passing null clears the callback, so j() then only stores the state.
        this.enabledChangedCallback = enabledChangedCallback
    }

    /**
     * Receives a back event. Does nothing by default.
     */
    open fun e(backEvent: BackEventCompat) {
        // Default empty implementation
    }

    /**
     * Receives a back event. Does nothing by default.
     */
    open fun f(backEvent: BackEventCompat) {
        // Default empty implementation
    }

    /**
     * Does nothing by default.
     */
    open fun c() {
        // Default empty implementation
    }

    /**
     * Only d has no default, so every subclass must implement it. c, e and f may stay no-ops.
     */
    abstract fun d()

    /**
     * Creates a callback
     *
     * @param enabled the initial enabled state of the callback
     */
    init {
        // enabled has no initializer, so this block assigns it from the constructor argument.
        this.enabled = enabled
    }

    /**
     * Modifies the enabled state of this callback and then invokes the enabled-changed callback,
     * if one is set.
     *
     * @param enabled the callback's new enabled state
     */
    fun j(enabled: Boolean) {
        this.enabled = enabled
        // This fires on every call, even when the state is unchanged. It runs after the store, so
        // the callback reads the new value.
        enabledChangedCallback?.invoke()
    }
}
