/*
 * Shows a list of legal strings in a RecyclerView, with one LegalViewHolder for each string.
 */
package app.legal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LegalAdapter: AbstractAdapter() {

    override var items: List<String> = ArrayList()
        set(newValue) {
            // Setting a new list calls notifyDataSetChanged, so every row rebinds.
            field = newValue; notifyDataSetChanged(); }

    override fun getItemCount(): Int = items.count()

    fun bindItem(holder: LegalViewHolder, position: Int) {
        holder.bindLegalItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalViewHolder {
        return LegalViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast works only because onCreateViewHolder returns a LegalViewHolder for every row.
        bindItem(holder as LegalViewHolder, position)
    }
}
