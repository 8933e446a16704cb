/*
 * Binds the price-range filter row. bindMeldaTro hands the parent MeldaTro, the selection listener
 * and the apply-all callback to the embedded filter view. It then labels both the min and max
 * fields with the currency symbol, as a prefix or a suffix depending on the usePrefix flag fixed
 * at construction. When the MeldaTro has no currency code, the symbol is looked up for GBP.
 */
package facets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.filtering.basefiltering.view.BaseFilteringView
import bbm.filtering.meldatro.view.FacetSelectionListener
import com.velnerix.bbm.app.domain.model.MeldaTro
import com.velnerix.bbm.app.utils.CurrencyFormatter
import app.ui.binding4.PriceFilterLayoutBinding
import app.ui.binding4.PriceRangeLayoutBinding

internal class PricingFacetViewHolder(
    private val pricingItemFacetBinding: PriceFilterLayoutBinding,
    private val facetStateListener: FacetSelectionListener,
    private val applyAllButtonCallback: BaseFilteringView,
    private val usePrefix: Boolean
) : RecyclerView.ViewHolder(pricingItemFacetBinding.root) {

    private val meldaTroBinding = PriceRangeLayoutBinding.bind(pricingItemFacetBinding.filterView.rootView)

    fun bindMeldaTro(parentMeldaTro: MeldaTro) {
        val currencySymbol = CurrencyFormatter.getCurrencySymbol(parentMeldaTro.currencyCode ?: "GBP")
        with(pricingItemFacetBinding.filterView) {
            setMeldaTro(parentMeldaTro, facetStateListener, applyAllButtonCallback)

            if (usePrefix) {
                viewPriceFilterBinding.maxField.setPrefix(currencySymbol)
                viewPriceFilterBinding.minField.setPrefix(currencySymbol)
            } else {
                viewPriceFilterBinding.maxField.setSuffix(currencySymbol)
                viewPriceFilterBinding.minField.setSuffix(currencySymbol)
            }
        }
    }

    companion object Factory {
        /**
         * Inflates the layout without attaching it, so the RecyclerView can add the row itself.
         */
        fun create(parent: ViewGroup, stateListener: FacetSelectionListener, applyAllButtonCallback: BaseFilteringView, usePrefix: Boolean) =
            PricingFacetViewHolder(
                PriceFilterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                stateListener,
                applyAllButtonCallback,
                usePrefix
            )
    }
}
