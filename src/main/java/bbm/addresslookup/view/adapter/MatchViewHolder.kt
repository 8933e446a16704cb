/*
 * Puts one match into the row's text view and makes a row tap pass that match to the listener.
 */
package bbm.addresslookup.view.adapter

import androidx.recyclerview.widget.RecyclerView
import connection.ClickTracer
import viewbinding.ItemTextBinding

class MatchViewHolder(private val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(match: String, listener: (address: String) -> Unit) {
        binding.textView.text = match
        itemView.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            // The exit trace sits in finally, so it still runs if the listener throws.
            try {
                listener(match)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
}
