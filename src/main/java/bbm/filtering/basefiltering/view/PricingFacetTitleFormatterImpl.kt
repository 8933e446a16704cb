/*
 * Builds a price-range label for a facet, formatting each bound with the given currency code.
 */
package bbm.filtering.basefiltering.view

import com.velnerix.bbm.app.domain.model.Facet
import com.velnerix.bbm.app.utils.CurrencyFormatter.formatWithRounding

class PricingFacetTitleFormatterImpl : FilterLabelFormatter {

    override fun formatLabel(facet: Facet?, currencyCode: String?): String {
        val lowerBound = facet?.range?.lowerBound ?: 0.0
        val upperBound = facet?.range?.upperBound

        val lowerFormatted = formatWithRounding(currencyCode, lowerBound)
        // A null or 0.0 upper bound means open-ended: a range of 50 to 0 gives the formatted 50
        // followed by a plus sign.
        return if (upperBound != 0.0 && upperBound != null) {
            "$lowerFormatted - ${formatWithRounding(currencyCode, upperBound)}"
        } else {
            "$lowerFormatted+"
        }
    }
}
