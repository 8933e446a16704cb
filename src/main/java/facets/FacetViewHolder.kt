/*
 * Binds one facet row of a filter list. bind first resets the row to a titled state with no stars,
 * then picks at most one of the price, star-rating or range presentations from the parent
 * MeldaTro's flags. It then applies the count, the selection highlight and the indentation. The
 * injected provider creates a click listener for each facet, and breadcrumb facets hide their
 * count and ask the filtering view to refresh. Factory.create inflates the layout without
 * attaching it to the parent, so the RecyclerView can add the row itself.
 */
package facets

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.RatingItemLayoutBinding
import bbm.filtering.R
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.basefiltering.view.FilterLabelFormatter
import bbm.filtering.meldatro.view.FacetClickListenerProvider
import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.domain.model.MeldaTro

internal class FacetViewHolder(
    private val binding: RatingItemLayoutBinding,
    private val listenerFactory: FacetClickListenerProvider,
    private val pricingFacetTitleFormatter: FilterLabelFormatter,
    private val callback: BaseFilteringView
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(facet: Facet, parentMeldaTro: MeldaTro) {
        with(binding) {
            ratingContainer.setOnClickListener(listenerFactory.createClickListener(facet))
            titleView.text = facet.name
            // Visibilities are reset on every bind because a recycled row may still carry the
            // state that showRating set for a previous facet.
            titleView.visibility = VISIBLE
            ratingBar.visibility = GONE
            secondRatingBar.visibility = GONE

            // The checks run in order, so a pricing MeldaTro that is also flagged as rating or
            // ranged shows as a price, and a ranged MeldaTro whose facet has a null range keeps
            // the plain name.
            when {
                parentMeldaTro.isPricing -> showPrice(this, facet, parentMeldaTro)
                parentMeldaTro.isRating -> showRating(this, facet)
                parentMeldaTro.isRanged && facet.range != null -> showRange(this, facet)
            }

            showCount(this, facet)

            priceView.isSelected = facet.isSelected
            titleView.isSelected = facet.isSelected
            imageView.visibility = if (facet.isSelected) VISIBLE else GONE
            // Only the left padding carries the indent; for example, level 2 with a 16px dimension
            // gives 32px.
            itemView.setPadding(indentPixels(facet.indentationLevel), 0, 0, 0)
        }
    }


    private fun showPrice(binding: RatingItemLayoutBinding, facet: Facet, parentMeldaTro: MeldaTro) =
        with(binding) {
            titleView.text = pricingFacetTitleFormatter.formatLabel(facet, parentMeldaTro.currencyCode)
        }


    private fun showRange(binding: RatingItemLayoutBinding, facet: Facet) =
        with(binding) {
            facet.range?.let {
                titleView.text = String.format(
                    titleView.resources.getString(R.string.facet_range_format),
                    it.lowerBound,
                    it.upperBound?.toString() ?: "+"
                )
            }
        }

    private fun showRating(binding: RatingItemLayoutBinding, facet: Facet) =
        with(binding) {
            titleView.visibility = GONE
            // Selected facets show ratingBar and unselected ones show secondRatingBar, so exactly
            // one bar is visible.
            ratingBar.visibility = if (facet.isSelected) VISIBLE else GONE
            secondRatingBar.visibility = if (facet.isSelected.not()) VISIBLE else GONE

            // The star value comes from the range's lower bound, or else from the facet name
            val value: Int? = if (facet.range != null) facet.range?.lowerBound?.toInt() ?: 0 else Integer.valueOf(facet.name ?: "0")
            ratingBar.rating = value?.toFloat() ?: 0f
            secondRatingBar.rating = value?.toFloat() ?: 0f
        }

    private fun showCount(binding: RatingItemLayoutBinding, facet: Facet) =
        with(binding) {
            priceView.visibility = if (facet.isBreadCrumb) GONE else VISIBLE

            // Breadcrumb rows show no count and instead trigger a facet refresh on the filtering
            // view each time they are bound.
            if (facet.isBreadCrumb) callback.refreshFacets()
            else priceView.text = priceView.context.getString(R.string.facet_product_count, facet.productCount.toString())
        }

    private fun indentPixels(indentLevel: Int) =
        (indentLevel * itemView.resources.getDimension(R.dimen.facet_indentation)).toInt()

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listenerFactory: FacetClickListenerProvider,
            pricingFacetTitleFormatter: FilterLabelFormatter,
            callback: BaseFilteringView
        ) = FacetViewHolder(
            RatingItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listenerFactory,
            pricingFacetTitleFormatter,
            callback
        )
    }
}
