/*
 * Resolves string resource IDs through the Android Context it is given.
 */
package app.resources3

import android.content.Context

class ContextStringProvider(private val context: Context) : ResourceProvider {
    override fun getString3(id: Int): String = context.getString(id)
}
