package app.resources3

/**
 * Gives a string resource's text (implemented over a Context by [ContextStringProvider]).
 */
interface ResourceProvider {
    fun getString3(id: Int): String
}
