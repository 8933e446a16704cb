package bbm.appinfo.adapter

import androidx.recyclerview.widget.DiffUtil
import legal.LegalDocument

/**
 * App info rows: the same kind of document is the same row; its title and path are its content.
 */
object ActionDiffCallback : DiffUtil.ItemCallback<LegalDocument>() {
    override fun areItemsTheSame(oldItem: LegalDocument, newItem: LegalDocument): Boolean =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: LegalDocument, newItem: LegalDocument): Boolean =
        oldItem == newItem
}
