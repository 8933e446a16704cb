/*
 * Adapts a DismissCallback into a plain no-argument Kotlin function returning Unit.
 */
package com.solraren.android.sdk

internal class ActionWrapper(
    private val action: DismissCallback,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
