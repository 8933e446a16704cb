/*
 * Supplies the four sort choices for a listing and looks one up by key, using the keys held in
 * DefaultSortValues.
 */
package app.query.stream

import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.sort.DefaultSortValues
import com.velnerix.bbm.app.domain.model.sort.Sorting

class SortOptionsProvider(private val sortValues: DefaultSortValues) {

    /**
     * Returns a new list on each call, in the order relevance, price ascending, price descending,
     * rating. Only relevance has the third argument set to true.
     */
    fun getSortOptions(): MutableList<Sorting> {
        val list = mutableListOf<Sorting>()
        with(list) {
            add(Sorting(null, R.string.I1, true, sortValues.relevance))
            add(Sorting(null, R.string.G1, false, sortValues.priceAsc))
            add(Sorting(null, R.string.F1, false, sortValues.priceDesc))
            add(Sorting(null, R.string.H1, false, sortValues.rating))
        }
        return list
    }

    /**
     * Unlike the list, a match here always has the third argument set to true, whatever the key. A
     * key matching none of the four returns null.
     */
    fun findSortingByKey(key: String?): Sorting? {
        var sorting: Sorting? = null
        when (key) {
            sortValues.relevance -> sorting =
                Sorting(null, R.string.I1, true, sortValues.relevance)
            sortValues.priceDesc -> sorting =
                Sorting(null, R.string.F1, true, sortValues.priceDesc)
            sortValues.priceAsc -> sorting =
                Sorting(null, R.string.G1, true, sortValues.priceAsc)
            sortValues.rating -> sorting =
                Sorting(null, R.string.H1, true, sortValues.rating)
        }
        return sorting
    }
}
