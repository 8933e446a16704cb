package converter

/**
 * Turns a backend filter key (e.g. "category") into the name shown for its facet menu.
 */
interface CategoryStringKeyConverter {
    fun convert(key: String): String
}
