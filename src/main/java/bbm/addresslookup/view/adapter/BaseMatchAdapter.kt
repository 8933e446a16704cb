/*
 * Base RecyclerView adapter holding match strings and an address click callback, which defaults to
 * doing nothing.
 */
package bbm.addresslookup.view.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseMatchAdapter : RecyclerView.Adapter<MatchViewHolder>() {

    var listener: (address: String) -> Unit = {}
    val items: MutableList<String> = mutableListOf<String>()

    abstract fun clearItems()

    abstract fun setItems(matches: List<String>)
}
