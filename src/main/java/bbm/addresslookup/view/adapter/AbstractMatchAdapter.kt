/*
 * Base adapter that holds the match strings and a tap callback for its subclasses.
 */
package bbm.addresslookup.view.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractMatchAdapter : RecyclerView.Adapter<MatchViewHolder>() {

    val items: MutableList<String> = mutableListOf()
    /**
     * Defaults to a no-op, so taps do nothing until a listener is assigned.
     */
    var listener: (String) -> Unit = { }

    abstract fun updateMatches(matches: List<String>)
    abstract fun clearMatches()

}
