/*
 * Drives a RecyclerView from the current MeldaTroItem. setFacets swaps the item and rebinds all
 * rows, the row count depends on the price filter flag, and the item's view type picks which
 * holder is built. Simple facet holders get the click listener factory, the label formatter and
 * the filtering view. Pricing holders get the selection listener, the filtering view and a
 * currency-prefix flag.
 */
package bbm.filtering.meldatro.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.basefiltering.view.FilterLabelFormatter
import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository
import com.velnerix.bbm.app.repository.featureFlags.isPriceFilterEnabled
import app.config2.AccountSettings
import facets.FacetViewHolder
import facets.PricingFacetViewHolder
import app.facet.items.MeldaTroItem
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Adapter over a single MeldaTroItem. Every row uses that item's one view type.
 */
class MeldaTroAdapter2(
    private val facetOnClickListenerFactory: FacetClickListenerProvider,
    private val facetOnUpdateStateListener: FacetSelectionListener,
    private val pricingFacetTitleFormatter: FilterLabelFormatter,
    private val applyAllButtonCallback: BaseFilteringView,
    private val featureFlagsRepository: FeatureFlagRepository,
    private val appConfig: AccountSettings
) : MeldaTroAdapter() {

    /**
     * Must be set by setFacets before the RecyclerView asks for counts or types; reading it
     * earlier throws.
     */
    private lateinit var meldaTroItem: MeldaTroItem

    override fun setFacets(meldaTroItem: MeldaTroItem) {
        this.meldaTroItem = meldaTroItem

        notifyDataSetChanged()
    }

    /**
     * Re-read from the repository on every access, so the count follows the current facetData.
     */
    private val hasPricingFlag: Boolean
        get() = featureFlagsRepository.isPriceFilterEnabled(meldaTroItem.facetData)

    /**
     * With the flag on there is one row; otherwise there is one per facet, so 3 facets give 3 rows
     * and null facets give 0.
     */
    override fun getItemCount(): Int =
        if (hasPricingFlag) {
            1
        } else {
            meldaTroItem.facetData.facets?.size ?: 0
        }

    override fun getItemViewType(position: Int) = meldaTroItem.itemViewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val facet = meldaTroItem.facetData.facets.orEmpty()[position]
        // A FacetViewHolder binds its own facet, while a PricingFacetViewHolder binds the whole
        // facetData instead.
        if (holder is FacetViewHolder) {
            holder.bind(facet, meldaTroItem.facetData)
        } else if (holder is PricingFacetViewHolder) {
            holder.bindMeldaTro(meldaTroItem.facetData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == MeldaTroItem.FacetItemType.SIMPLE_FACET_ITEM.ordinal -> {
            FacetViewHolder.create(parent, facetOnClickListenerFactory, pricingFacetTitleFormatter, applyAllButtonCallback)
        }

        viewType == MeldaTroItem.FacetItemType.PRICING_FACET_ITEM.ordinal -> {
            // The symbol is a prefix where the locale's currency format puts it before the amount.
            PricingFacetViewHolder.create(parent, facetOnUpdateStateListener, applyAllButtonCallback,
                (NumberFormat.getCurrencyInstance() as? DecimalFormat)?.positivePrefix?.isNotEmpty() ?: true)
        }
        else -> {
            throw IllegalStateException("Facets: Unexpected ViewType ID")
        }
    }
}
