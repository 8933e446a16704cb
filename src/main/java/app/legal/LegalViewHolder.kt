/*
 * Holds one row of the legal list. create inflates the LEGAL_ITEM layout, the binding is made once
 * for each holder, and bindLegalItem writes the string into its title.
 */
package app.legal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.TitleBinding
import resources.LayoutIds

class LegalViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding: TitleBinding = TitleBinding.bind(containerView)

    companion object {
        fun create(parent: ViewGroup): LegalViewHolder {
            // The parent is passed so its layout params apply. attachToRoot is false because
            // RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.LEGAL_ITEM, parent, false)

            return LegalViewHolder(view)
        }
    }

    fun bindLegalItem(legalItem: String) {
        binding.titleText.text = legalItem
    }
}
