package com.solraren.android.sdk

/**
 * Where the client mode's overlay state is kept.
 */
internal class StatusRepository {

    /** The overlay's current state; each accepted state replaces the last and is heard by the observers. */
    class Store(initial: OverlayState) : ObservableValue<OverlayState> {
        private var value: OverlayState = initial
        private val observers = mutableListOf<(OverlayState) -> Unit>()

        fun observe(observer: (OverlayState) -> Unit) {
            observers.add(observer)
        }

        override fun get(): OverlayState = value

        override fun accept(value: OverlayState) {
            this.value = value
            observers.toList().forEach { it(value) }
        }
    }
}
