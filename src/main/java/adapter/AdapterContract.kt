package adapter

/**
 * A list adapter whose rows are replaced as a whole or cleared.
 */
interface AdapterContract {
    fun showItems(items: List<*>)

    fun clearItems()
}
