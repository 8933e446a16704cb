/*
 * Declares reading, writing and clearing a search query, plus setting a hint.
 */
package bbm.browse.view

interface SearchHeaderAdapterDelegate {
    fun setQuery(query: String)

    fun setHint(hint: String)

    fun clear()

    fun getQuery(): String
}
