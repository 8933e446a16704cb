/*
 * Binds one MeldaTro to a list row: its name, a click listener on the icon container, and a
 * comma-separated summary of its selected facets, shown only when the item reports any. The
 * summary text depends on the item's kind, checked in the order rating, pricing, ranged, and
 * otherwise falls back to each facet's plain name. Rows are built through the companion create,
 * which inflates the row layout and passes in the listener factory and the pricing label
 * formatter.
 */
package bbm.filtering.facetmenulist.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.math.MathBase
import bbm.filtering.R
import bbm.filtering.basefiltering.view.FilterLabelFormatter
import bbm.filtering.databinding.ItemFacetsBinding
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.extension.setVisibleIf

class MeldaTroViewHolder constructor(
    private val itemFacetsBinding: ItemFacetsBinding,
    private val listenerFactory: MeldaTroClickListenerFactory,
    private val pricingFacetTitleFormatter: FilterLabelFormatter
) : RecyclerView.ViewHolder(itemFacetsBinding.root) {

    fun bind(meldaTro: MeldaTro) {
        with(itemFacetsBinding) {
            // A new listener is set on every bind because a recycled holder would otherwise keep
            // the previous item's listener.
            iconContainer.setOnClickListener(listenerFactory.createClickListener(meldaTro))
            subtitleText.text = meldaTro.name
            bindSelectedFacets(meldaTro)
        }
    }

    private fun bindSelectedFacets(meldaTro: MeldaTro) {
        with(itemFacetsBinding) {
            // Both branches set visibility so that a recycled row does not keep showing a previous
            // item's summary.
            if (meldaTro.hasSelectedFacets()) {
                selectedFacets.setVisibleIf(true)
                selectedFacets.text = buildSelectedFacetsText(meldaTro)
            } else {
                selectedFacets.setVisibleIf(false)
            }
        }
    }

    private fun buildSelectedFacetsText(meldaTro: MeldaTro): String {
        val facetNames = meldaTro.selectedFacets.orEmpty()
            .map { facet ->
                var facetName = facet.name.orEmpty()
                if (meldaTro.isRating) {
                    // Without a range, the facet's name is used as the number; a range whose
                    // lowerBound is null counts as 0.0.
                    val number = if (facet.range != null) {
                        MathBase.doubleToInt(facet.range?.lowerBound ?: 0.0).toString()
                    } else {
                        facet.name.orEmpty()
                    }
                    facetName = formatRatingLabel(number)
                } else if (meldaTro.isPricing) {
                    facetName = pricingFacetTitleFormatter.formatLabel(facet, meldaTro.currencyCode)
                } else if (meldaTro.isRanged) {
                    // A ranged facet with no range keeps its plain name.
                    facet.range?.run {
                        // An open upper bound shows as "+", e.g. "10.0 - +"; facetName becomes
                        // the range text.
                        val upperBound: String = this.upperBound?.toString() ?: "+"
                        facetName = "$lowerBound - $upperBound"
                    }
                }
                facetName
            }
        // With no selected facets the result is empty; e.g. names "A" and "B" join to "A, B".
        return TextUtils.join(", ", facetNames)
    }

    /**
     * Only the exact string "1" takes R.string.g; any other text, including "1.0", takes
     * R.string.f.
     */
    private fun formatRatingLabel(number: String): String = if ("1" == number) {
        itemFacetsBinding.root.resources.getString(R.string.g, number)
    } else {
        itemFacetsBinding.root.resources.getString(R.string.f, number)
    }

    companion object ViewHolderCompanion {
        fun create(
            parent: ViewGroup,
            listenerFactory: MeldaTroClickListenerFactory,
            pricingFacetTitleFormatter: FilterLabelFormatter
        ): MeldaTroViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val binding = ItemFacetsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return MeldaTroViewHolder(
                binding,
                listenerFactory,
                pricingFacetTitleFormatter
            )
        }
    }
}
